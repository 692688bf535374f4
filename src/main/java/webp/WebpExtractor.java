/*
 * Recognizes WebP files in sniff and passes read, init and seek straight to a
 * SingleSampleExtractor for the image/webp type, which does the actual extraction. sniff only
 * peeks at the first twelve bytes and compares two four-byte tags against constants.
 */
package webp;

import androidx.media3.common.util.k0_2;

import java.io.IOException;

import extractor.DefaultExtractorInput;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.MediaExtractor;
import extractor.SeekPosition;
import extractor.SingleSampleExtractor;

public final class WebpExtractor implements MediaExtractor {
    public final SingleSampleExtractor delegate = new SingleSampleExtractor(-1, -1, "image/webp");
    /**
     * Four-byte scratch buffer reused by both peeks in sniff, with G(4) called before each one.
     */
    public final k0_2 scratch = new k0_2(4);

    @Override
    public void release() {
    }

    @Override
    public int read(ExtractorInput input, SeekPosition seekPosition) throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        k0_2 buffer = scratch;
        buffer.G(4);
        // sniff requires input to be a DefaultExtractorInput; any other implementation fails this
        // cast.
        DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
        // "RIFF" header followed by the "WEBP" form type
        defaultInput.peekFully(buffer.a, 0, 4, false);
        // A mismatch on the first tag returns false at once, without peeking further.
        if (buffer.z() != 1380533830) {
            return false;
        }
        // Skips the four bytes after the first tag, so the second peek reads offsets 8 to 11.
        defaultInput.advancePeekPosition(4, false);
        buffer.G(4);
        defaultInput.peekFully(buffer.a, 0, 4, false);
        return buffer.z() == 1464156752;
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }
}
