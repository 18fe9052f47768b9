// Stand-in for RxHttp (not served): TypeParser, a Parser that knows its result type, taken from its subclass's generic superclass.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * types holds the type arguments: given to the constructor, or, with the no-argument
 * constructor, read from the nearest parameterized superclass of the subclass, so that
 * `object : RspParser<List<X>>() {}` or `class P : RspParser<X>()` gives types = [List<X>] / [X].
 */
abstract class TypeParser<T> : Parser<T> {

    @JvmField
    protected val types: Array<Type>

    protected constructor() {
        types = capture(javaClass)
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }

    private companion object {
        fun capture(subclass: Class<*>): Array<Type> {
            var c: Class<*>? = subclass
            while (c != null && c != Any::class.java) {
                val superType = c.genericSuperclass
                if (superType is ParameterizedType) {
                    val args = superType.actualTypeArguments
                    require(args.none { it is TypeVariable<*> }) {
                        "${subclass.name}: the type argument of ${superType.rawType} is not known; " +
                            "subclass it with a concrete type, e.g. object : Parser<Foo>() {}"
                    }
                    return args
                }
                c = c.superclass
            }
            throw IllegalArgumentException("${subclass.name}: missing type parameter")
        }
    }
}
