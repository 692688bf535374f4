package app.purchase.ui

class RetainDrawLambda : (x2.c0_2) -> Unit {
    val childMeasurer: s3.y_2

    override fun invoke(drawScope: x2.c0_2) {
        // Keeps no state besides the measurer, which is passed on unchanged.
        s3.b0_2.a(drawScope, childMeasurer)
    }

    constructor(childMeasurer: s3.y_2) {
        this.childMeasurer = childMeasurer
    }
}
