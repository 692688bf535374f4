/*
 * Maps one argument to a value chosen by type: a node timing entry to "key:seconds", a spider
 * config to its name, or a string to whether it contains "premium".
 */
package app.download

import com.synerix.android.ump.jsspider.SpiderConfig
import com.zalsabex.android.base.util.NodeTime

class MultiFunction(private val type: Int): Function1<Any, Any> {
    override fun invoke(p1: Any): Any {

        return when(type){
            0->{
                // The casts are unchecked, so an argument of the wrong type for the chosen type
                // throws ClassCastException.
                val map_entry = p1 as Map.Entry<String, NodeTime>
                map_entry.key + ":" + map_entry.value.tookTimeS
            }
            1->{
                val config = p1 as SpiderConfig
                config.name
            }
            else->{
                val id = p1 as String
                id.contains("premium")
            }
        }

    }
}
