/*
 * A no-argument supplier. Mode 1 builds a sealed-class serializer for the date-based units of
 * kotlinx.datetime, mode 2 returns a fixed log prefix, and mode 0 and other modes return a
 * different fixed log line. The annotation opts into the internal serialization API that the
 * serializer's constructor needs.
 */
package app.callbacks2


@OptIn(kotlinx.serialization.InternalSerializationApi::class)
class MultiCaseProvider(private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {

            1 -> {
                // The two arrays are matched by position, so each subclass sits at the same index
                // as its serializer.
                val elementsClasses =
                    arrayOf(kotlinx.datetime.DateTimeUnit.DayBased::class, kotlinx.datetime.DateTimeUnit.MonthBased::class)
                val elementsSerializers = arrayOf<kotlinx.serialization.KSerializer<out kotlinx.datetime.DateTimeUnit.DateBased>>(
                    kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer,
                    kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer
                )
                return kotlinx.serialization.SealedClassSerializer(
                    "kotlinx.datetime.DateTimeUnit.DateBased",
                    kotlinx.datetime.DateTimeUnit.DateBased::class,
                    elementsClasses,
                    elementsSerializers
                )
            }

            2 -> {
                return "ZenroToActivityTT:: refreshVideoInfo: "
            }

            else -> {
                return "parse checkOneSuccess finish "
            }
        }
    }
}
