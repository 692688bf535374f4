package media

/** One item of a user's story, as the profile bean's pending story loads hold them. */
class StoryItem
