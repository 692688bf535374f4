/*
 * Maps a grid index to the mapper's result for the language at that position.
 */
package app.language

class ItemIndexMapper(private val list: ArrayList<LanguageItem>, private val mapper: Function1<Any?, Any?>) :
    Function1<Any?, Any?> {
    public override fun invoke(index: Any?): Any? {
        return mapper.invoke(list.get((index as Number).toInt()))
    }

}
