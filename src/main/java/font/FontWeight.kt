package font

class FontWeight constructor(val weight: Int) : Comparable<FontWeight> {

    init {
        // Weights outside 1 to 1000 inclusive throw IllegalArgumentException here, so every
        // instance holds a value in that range.
        require(weight in 1..1000) { "Font weight can be in range [1, 1000]. Current value: $weight" }
    }

    /**
     * Ordering uses only the numeric weight, so Light sorts before Normal and Bold before Black.
     */
    override fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)

    /**
     * Equality is by value, so FontWeight(400) equals Normal even though it is a separate
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false

        return weight == other.weight
    }

    /**
     * The weight itself is the hash, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return weight
    }

    override fun toString(): String = "FontWeight(weight=$weight)"

    companion object {
        /**
         * Light, weight 300
         */
        val Light: FontWeight = FontWeight(300)

        /**
         * Weight 400
         */
        val W400: FontWeight = FontWeight(400)

        /**
         * Normal, the same instance as [W400]
         */
        val Normal: FontWeight = W400

        /**
         * Weight 500
         */
        val W500: FontWeight = FontWeight(500)

        /**
         * Medium, the same instance as [W500]
         */
        val Medium: FontWeight = W500

        /**
         * Semi Bold, weight 600
         */
        val SemiBold: FontWeight = FontWeight(600)

        /**
         * Weight 700
         */
        val W700: FontWeight = FontWeight(700)

        /**
         * Bold, the same instance as [W700]
         */
        val Bold: FontWeight = W700

        /**
         * Black, weight 900
         */
        val Black: FontWeight = FontWeight(900)

        /**
         * All standard values of weight so that you can iterate over.
         */
        val AllWeights: List<FontWeight> = listOf(
            FontWeight(100), FontWeight(200), Light, Normal, Medium, SemiBold, Bold, FontWeight(800), Black
        )
    }
}
