package app.core

import com.google.gson.reflect.TypeToken

/** Gson type of a list of strings. */
class StringListTokenA : TypeToken<List<String>>()
