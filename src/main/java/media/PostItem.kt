package media

/** One post of a user's profile feed, as the profile bean's post feed lists them. */
class PostItem
