package app.core;

public final class ExitAdSizeLogger implements w40.a_2 {
    /**
     * The raw size value is logged as given, with no unit conversion here.
     */
    public final long sizeInfo;

    public ExitAdSizeLogger(long size) {
        this.sizeInfo = size;
    }

    @Override
    public final Object invoke() {
        return androidx.media3.common.r_2.a(this.sizeInfo, "ExitAdTT:: getSizeInfo: size: ");
    }
}
