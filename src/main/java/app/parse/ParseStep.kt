/*
 * Orders the fourteen parsing stages, followed by the finished state.
 */
package app.parse

enum class ParseStep {
    PARSING_1,
    PARSING_2,
    PARSING_3,
    PARSING_4,
    PARSING_5,
    PARSING_6,
    PARSING_7,
    PARSING_8,
    PARSING_9,
    PARSING_10,
    PARSING_11,
    PARSING_12,
    PARSING_13,
    PARSING_14,
    STATUS_FINISH;
}
