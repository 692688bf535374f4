package filter

/** The filter chain applied to frames drawn from a surface texture; it starts with no filters. */
class FrameFilter
