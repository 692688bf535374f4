/*
 * Declares eight source type constants with no fields or behavior.
 */
package app.social2

enum class SourceType {
    INS3,
    MS,
    TTD1,
    TTD2,
    FBD2,
    XD,
    PTD,
    WAD,
}
