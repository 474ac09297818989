/*
 * Type 0 casts its argument to a Section and returns the trimmed title. Any other type casts it to
 * Boolean and returns Unit, and a wrong argument type throws ClassCastException.
 */
package app.helpers

import app.model.CloudRecipeConfigModel

class MappingFunction(val type:Int) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        return if(type == 0){
            val dir = p1 as CloudRecipeConfigModel.Section
            dir.title.trim()
        }else{
            p1 as Boolean
            Unit
        }
    }
}
