/*
 * Collects short, lowercased text snippets that describe a view and its surroundings, then checks
 * whether any snippet contains one of a set of keys. The view's own snippets come from its hint,
 * tag, content description and the entry part of its resource ID. Sibling text comes from walking
 * each sibling's subtree with collectTextRecursive. Each method first asks CrashGuard whether this
 * object is flagged and returns null or false if so. Any Throwable is handed to
 * CrashGuard.handleThrowable rather than thrown.
 */
package app.ui.hierarchy

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.util.Locale
import crashguard.CrashGuard
import viewhierarchy.ViewUtils

/** Collects textual indicators from a view, its siblings and its subtree. */
object ViewTextCollector {

    /** Gathers short, non-empty, lowercased indicators describing the view itself. */
    @JvmStatic
    fun collectViewIndicators(view: View): ArrayList<String>? {
        if (CrashGuard.isObjectCrashing(ViewTextCollector::class.java)) return null
        try {
            val indicators = ArrayList<String>()
            // Added without a check: an empty hint is dropped by the length filter below.
            indicators.add(ViewUtils.getHintOfView(view))
            if (view.tag != null) {
                indicators.add(view.tag.toString())
            }
            if (view.contentDescription != null) {
                indicators.add(view.contentDescription.toString())
            }
            try {
                if (view.id != View.NO_ID) {
                    // Resource names have the form package:type/entry, so
                    // "com.example:id/email_input" splits on "/" into two parts and keeps
                    // "email_input".
                    val id = view.resources.getResourceName(view.id)
                    val names = id.split("/".toRegex()).toTypedArray()
                    if (names.size == 2) {
                        indicators.add(names[1])
                    }
                }
            } catch (ignored: Resources.NotFoundException) {
            }

            val result = ArrayList<String>()
            for (text in indicators) {
                // The limit is inclusive here, so a 100-character string is kept;
                // collectTextRecursive drops it because it uses a strict less-than.
                if (text.isNotEmpty() && text.length <= 100) {
                    result.add(text.lowercase(Locale.getDefault()))
                }
            }
            return result
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(ViewTextCollector::class.java, t); return null
        }
    }

    /** Gathers text from sibling views of the given view's parent. */
    @JvmStatic
    fun collectSiblingText(view: View): ArrayList<String>? {
        if (CrashGuard.isObjectCrashing(ViewTextCollector::class.java)) return null
        try {
            val children = ArrayList<String>()
            val parent = ViewUtils.getParentOfView(view)
            if (parent != null) {
                for (child in ViewUtils.getChildrenOfView(parent)) {
                    // Identity comparison skips the view itself, so only its siblings contribute
                    // text.
                    if (view === child) {
                        continue
                    }
                    // If a sibling's walk returns null, !! throws and the catch below turns this
                    // whole call into null.
                    children.addAll(collectTextRecursive(child)!!)
                }
            }
            return children
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(ViewTextCollector::class.java, t); return null
        }
    }

    /** Recursively collects text from all TextViews in a view subtree, skipping EditTexts. */
    fun collectTextRecursive(view: View): ArrayList<String>? {
        if (CrashGuard.isObjectCrashing(this)) return null
        try {
            val collection = ArrayList<String>()
            // EditText is a subclass of TextView, so this check must come first or user-typed
            // input would be collected.
            if (view is EditText) {
                return collection
            } else if (view is TextView) {
                val text = view.text.toString()
                if (text.isNotEmpty() && text.length < 100) {
                    collection.add(text.lowercase(Locale.getDefault()))
                }
                return collection
            }
            // Views that are not TextViews contribute only what their descendants yield, in child
            // order, depth first.
            for (child in ViewUtils.getChildrenOfView(view)) {
                val textFromChild = collectTextRecursive(child)
                collection.addAll(textFromChild!!)
            }
            return collection
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t); return null
        }
    }

    /** Checks if any string in the indicators contains any of the given keys. */
    @JvmStatic
    fun containsAnyKey(
        indicators: ArrayList<String>,
        keys: ArrayList<String>
    ): Boolean {
        if (CrashGuard.isObjectCrashing(ViewTextCollector::class.java)) return false
        try {
            for (indicator in indicators) {
                // While CrashGuard flags this object, each remaining indicator is skipped, and the
                // method ends by returning false.
                if (CrashGuard.isObjectCrashing(this)) continue
                try {
                    for (key in keys) {
                        // Plain substring match: indicator "email_input" with key "email" returns
                        // true; empty keys lists always give false.
                        if (indicator.contains(key)) {
                            return true
                        }
                    }
                } catch (t: Throwable) {
                    // A failure on one indicator is reported and the loop moves on to the next.
                    CrashGuard.handleThrowable(this, t)
                }
            }
            return false
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(ViewTextCollector::class.java, t); return false
        }
    }
}
