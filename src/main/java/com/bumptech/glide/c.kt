/*
 * Groups unrelated static helpers. They cover temp file paths under a directory that is created
 * when missing, checked and saturating Long-to-Int conversions, a clamp, a dependency-graph
 * ordering check, and a subrange search. They also cover a content-URI test, lenient %s
 * formatting, drawable tinting, and converting collections to int arrays. The error messages from
 * c and d are built by i. None of the methods here read the two public fields.
 */
package com.bumptech.glide

import android.content.ContentResolver
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import com.frame.mvvm.base.BaseApp
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.serialization.internal.h1_2

object c {

    @JvmField
    var a: BaseApp? = null

    @JvmField
    var b: Boolean = false

    /**
     * A plain file sitting at tempDir is deleted first so the directory can be created at that
     * path. The returned File is not created, only named.
     */
    @JvmStatic
    fun a(tempDir: String, fileName: String): File {
        val _tempDir = File(tempDir)
        if (_tempDir.isFile) {
            _tempDir.delete()
        }
        if (!_tempDir.exists()) {
            _tempDir.mkdirs()
        }
        return File(_tempDir, fileName)
    }

    /**
     * Works like a but appends ".temp" to the name; for example, ("/x", "f") gives /x/f.temp.
     */
    @JvmStatic
    fun b(tempDir: String, fileName: String): File {
        val _tempDir = File(tempDir)
        if (_tempDir.isFile) {
            _tempDir.delete()
        }
        if (!_tempDir.exists()) {
            _tempDir.mkdirs()
        }
        return File(_tempDir, fileName + ".temp")
    }

    /**
     * Narrows by round-tripping the value. For example, 2147483648 becomes Int.MIN_VALUE, which
     * differs from the input, so it throws "Out of range: 2147483648".
     */
    @JvmStatic
    fun c(value: Long): Int {
        val result = value.toInt()
        if (result.toLong() != value) {
            throw IllegalArgumentException(i("Out of range: %s", value))
        }
        return result
    }

    /**
     * Raises numberOfItems to at least prefetchPositionsSize and caps the result at Int.MAX_VALUE
     * shr 1, which is 1073741823. For example, (5, 8) gives 8 and (2000000000, 8) gives
     * 1073741823. A lower bound above that cap throws instead.
     */
    @JvmStatic
    fun d(numberOfItems: Int, prefetchPositionsSize: Int): Int {
        if (prefetchPositionsSize > Int.MAX_VALUE shr 1) {
            throw IllegalArgumentException(
                i(
                    "min (%s) must be less than or equal to max (%s)",
                    prefetchPositionsSize,
                    Int.MAX_VALUE shr 1
                )
            )
        }
        return Math.min(Math.max(numberOfItems, prefetchPositionsSize), Int.MAX_VALUE shr 1)
    }

    /**
     * Builds a graph of nodes from the handles and throws y8.h listing the nodes left on a cycle
     * if they cannot all be ordered.
     */
    @JvmStatic
    fun e(handles: ArrayList<*>) {
        val componentsInCycles = HashMap<y8.f, HashSet<y8.e>>(handles.size)

        for (handle in handles.map { it as y8.a_2 }) {
            val node = y8.e(handle)
            for (dependency in handle.b) {
                // When the handle's e is 0, each key in its b list may hold only one node.
                // Otherwise the key gets a true flag and may collect several nodes.
                val isValue = handle.e == 0
                val dep = y8.f(dependency, !isValue)
                val dependencyNodes = componentsInCycles.getOrPut(dep) { HashSet() }
                // A second node under a single-provider key fails here with the dependency's name.
                require(
                    dependencyNodes.isEmpty() || !isValue
                ) { "Multiple components provide $dependency." }
                dependencyNodes.add(node)
            }
        }
        for (nodes in componentsInCycles.values) {
            for (node in nodes) {
                for (dependency in node.a.c) {
                    // Only dependencies whose c_3 is 0 create edges. A dependency with no matching
                    // key is skipped rather than reported.
                    if (dependency.c_3 != 0) {
                        continue
                    }
                    val dep = y8.f(dependency.a, dependency.b == 2)
                    val dependencyNodes = componentsInCycles[dep] ?: continue
                    for (it in dependencyNodes) {
                        // Each edge is stored in both directions: the provider goes into the
                        // node's b set, and the node goes into the provider's c set.
                        node.b.add(it)
                        it.c.add(node)
                    }
                }
            }
        }

        val allNodes = HashSet<y8.e>()
        for (nodes in componentsInCycles.values) {
            allNodes.addAll(nodes)
        }

        // Ordering starts from nodes whose c set is empty.
        val check = HashSet<y8.e>()
        for (node in allNodes) {
            if (node.c.isEmpty()) {
                check.add(node)
            }
        }
        var sortedNodes = 0
        // Each removed node is taken out of the c set of every node in its b set, and any set that
        // becomes empty queues that node. Nodes on a cycle never reach an empty c set.
        while (check.isNotEmpty()) {
            val node = check.iterator().next()
            check.remove(node)
            sortedNodes++
            for (dependent in node.b) {
                dependent.c.remove(node)
                if (dependent.c.isEmpty()) {
                    check.add(dependent)
                }
            }
        }
        // When fewer nodes are removed than there are handles, the nodes whose b and c sets are
        // both still non-empty are reported as the cycle.
        if (sortedNodes != handles.size) {
            val cyclicDependencies = ArrayList<Any>()
            for (component in allNodes) {
                if (!component.c.isEmpty() && !component.b.isEmpty()) {
                    cyclicDependencies.add(component.a)
                }
            }
            throw y8.h(
                "Dependency cycle detected: " + Arrays.toString(
                    cyclicDependencies.toTypedArray()
                ),
                8
            )
        }
    }

    /**
     * Follows h1_2 wrappers recursively through their a field until it reaches a gj.b_2 and
     * returns that object's b. Any other gj.g gives null.
     */
    @JvmStatic
    fun f(sdRaw: gj.g): pi.c? = when (sdRaw) {
        is gj.b_2 -> sdRaw.b
        is h1_2 -> f(sdRaw.a)
        else -> null
    }

    /**
     * Returns the index of `value` in `array`'s subrange `[start,
     * end)`, or `-1` if there is no such element.
     *
     * @param value the value to search for
     * @param array the array to be searched
     * @param start the beginning of the subrange of `array` to be searched,
     * inclusive
     * @param end the end of the subrange of `array` to be searched,
     * exclusive
     * @return the index of `value` in `array`, or `-1` if it is
     * not present
     */
    @JvmStatic
    fun g(value: Int, start: Int, end: Int, array: IntArray): Int {
        // When start is not less than end, the result is -1. An end past the array size throws
        // only once the loop reaches that index.
        for (i in start until end) {
            if (array[i] == value) {
                return i
            }
        }
        return -1
    }

    /**
     * Null gives false. Otherwise the URI must have the content scheme and MediaStore's authority.
     */
    @JvmStatic
    fun h(uri: Uri?): Boolean {
        return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
    }

    /**
     * Lenient %s formatting. Arguments are turned into strings, and placeholders are filled left
     * to right. Extra arguments are appended in brackets, and extra placeholders stay as written.
     * For example, ("a %s b", 1, 2) gives "a 1 b [2]".
     */
    @JvmStatic
    fun i(template: String, vararg args: Any?): String {
        var i = 0
        while (i < args.size) {
            val o = args[i]
            (args as Array<Any?>)[i] = if (o == null) {
                "null"
            } else {
                // If an argument's toString throws, the exception is logged and the argument is
                // replaced by a marker naming its class, identity hash and exception type. This
                // keeps formatting from failing.
                try {
                    o.toString()
                } catch (e: Exception) {
                    // Default toString() behavior - see Object.toString()
                    val objectToString =
                        o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
            i += 1
        }

        // Reserves about 16 characters per argument; the builder grows past this if needed.
        val builder = StringBuilder(template.length + 16 * args.size)
        var templateIx = 0
        i = 0
        while (i < args.size) {
            val placeholderStart = template.indexOf("%s", templateIx)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateIx, placeholderStart)
            builder.append(args[i])
            // Skips over the two placeholder characters.
            templateIx = placeholderStart + 2
            i += 1
        }
        builder.append(template, templateIx, template.length)

        // Arguments left over after the template runs out of placeholders go into a bracketed,
        // comma-separated list.
        if (i < args.size) {
            builder.append(" [")
            builder.append(args[i])
            i += 1
            while (i < args.size) {
                builder.append(", ")
                builder.append(args[i])
                i += 1
            }
            builder.append(']')
        }

        return builder.toString()
    }

    /**
     * Saturating narrowing: values above Int.MAX_VALUE give Int.MAX_VALUE, and values below
     * Int.MIN_VALUE give Int.MIN_VALUE. For example, 3000000000 gives 2147483647.
     */
    @JvmStatic
    fun j(value: Long): Int {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE
        }
        return if (value < Integer.MIN_VALUE) {
            Integer.MIN_VALUE
        } else value.toInt()

    }


    /**
     * @param imageView The ImageView whose drawable will be tinted.
     * @param resColorRef Reference to the color resource that will determine
     * the target tint.
     */
    @JvmStatic
    fun k(imageView: AppCompatImageView, resColorRef: Int) {
        try {
            val drawable = imageView.drawable ?: return
            // mutate() keeps the tint from spreading to other views that share this drawable's
            // constant state.
            val unwrappedDrawable = drawable.mutate()
            val color = imageView.context.resources.getColor(resColorRef)
            val tintedDrawable = m(unwrappedDrawable, color)
            imageView.setImageDrawable(tintedDrawable)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * Tints the drawable of an ImageView.
     * @param view Target ImageView
     * @param color The hex color code to use for tinting.
     */
    @JvmStatic
    fun l(view: View?, color: Int) {
        try {
            // Null views, views that are not ImageViews and images without a drawable are left
            // untouched.
            if (view == null || view !is ImageView) return
            val incomingDrawable = view.drawable?.mutate() ?: return
            val tintedDrawable = m(incomingDrawable, color)
            view.setImageDrawable(tintedDrawable)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * @param drawable The drawable that will be tinted.
     * @param color The hex color code to use for tinting.
     * @return An optionally-wrapped drawable that will be tinted.
     */
    @JvmStatic
    fun m(drawable: Drawable, color: Int): Drawable {
        val wrappedDrawable: Drawable?
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            var result: Drawable? = null
            try {
                val c = Class.forName("android.support.v4.graphics.drawable.DrawableCompatLollipop")
                val m = c.getMethod("wrapForTinting", Drawable::class.java)
                result = m.invoke(null, drawable) as Drawable?
            } catch (ignored: ClassNotFoundException) {
            } catch (ignored: NoSuchMethodException) {
            } catch (ignored: IllegalAccessException) {
            } catch (ignored: InvocationTargetException) {
            }

            wrappedDrawable = result ?: drawable
        } else {
            wrappedDrawable = DrawableCompat.wrap(drawable)
        }
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }

    /**
     * For an o8.a_2, the n array between indices u and v is copied directly. Any other collection
     * is boxed into an array and each element is unboxed with Number.toInt, which truncates
     * decimals, so 2.7 gives 2. A null or non-number element throws.
     */
    @JvmStatic
    fun n(collection: Collection<*>): IntArray {
        if (collection is o8.a_2) {
            val collectionInternalArray = collection
            val start = collectionInternalArray.u
            val end = collectionInternalArray.v
            return Arrays.copyOfRange(
                collectionInternalArray.n,
                start,
                end
            )
        }
        val boxedArray: Array<Any?> = collection.toTypedArray()
        val len = boxedArray.size
        val array = IntArray(len)
        for (i in 0 until len) {
            array[i] = (boxedArray[i] as Number).toInt()
        }
        return array
    }

}
