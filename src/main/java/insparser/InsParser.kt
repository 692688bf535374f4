package insparser

/** A parse job over fetched content: the content, its key, and the parser version tag (e.g. "ins3"). */
class InsParser(val content: String, val key: String, val version: String)
