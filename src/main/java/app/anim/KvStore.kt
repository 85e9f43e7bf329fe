/*
 * Wraps MMKV reads and writes so that each put and get method catches exceptions, prints them and
 * falls back to a default instead of throwing. Every call picks its store through getMmkv, which
 * gives the assigned mmkv, or the default MMKV when multiProcess is true or mmkv is null, so a key
 * should be written and read with the same flag. Objects are stored as Gson JSON strings, and
 * lists are split into one JSON string per element plus a count key.
 */
package app.anim

import app.common.toast.GsonHolder
import com.tencent.mmkv.MMKV
import com.google.gson.reflect.TypeToken

/**
 * MMKV存储使用类
 */
object KvStore {
    /**
     * While null, getMmkv falls back to the default MMKV for every call.
     */
    var mmkv:MMKV? = null
    var cacheName :String? = null

    fun getMmkv(multiProcess:Boolean):MMKV{
        // multiProcess forces the default instance even when mmkv is set, so unless mmkv is that
        // same store, a key written with true is not seen by reads with false.
        return if (multiProcess || mmkv == null)MMKV.defaultMMKV() else mmkv!!
    }


    /**
     * ArrayList存储
     */
    fun putList(key: String, list: ArrayList<*>,multiProcess: Boolean) {
        try {
            val mmkv = getMmkv(multiProcess)
            if (list.isEmpty()) {
                // The count saved by the previous write says how many element keys to delete, so a
                // shorter list leaves no stale tail; a never-written key reads as 0.
                val size: Int = getInt(key + "_array_index", multiProcess)
                run {
                    var i = 0
                    while (i < size) {
                        mmkv.removeValueForKey(key + i)
                        i++
                    }
                }
                // An empty list removes the old elements and records count 0.
                putInt(0, key + "_array_index", multiProcess)
            } else {
                val size: Int = getInt(key + "_array_index", multiProcess)
                run {
                    var i = 0
                    while (i < size) {
                        mmkv.removeValueForKey(key + i)
                        i++
                    }
                }
                var i = 0
                val length = list.size
                while (i <length) {
                    // Element keys are key plus index, so key items writes items0, items1 and then
                    // items_array_index = 2; a null element is stored as the JSON text null.
                    putString(key + i, GsonHolder.getGson().toJson(list[i]), multiProcess = multiProcess)
                    i++
                }
                // The count is written only after every element.
                putInt(list.size, key + "_array_index", multiProcess = multiProcess)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * 通过Gson转成json格式存内容
     */
    fun putObject(obj: Any?, key: String,multiProcess: Boolean) {
        try {
            val mmkv = getMmkv(multiProcess)
            if (obj == null) {
                // A null object deletes the key rather than storing the text null.
                mmkv.removeValueForKey(key)

            }else {
                putString(key, GsonHolder.getGson().toJson(obj), multiProcess = multiProcess)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    fun putObjectSync(obj: Any?,key: String,multiProcess: Boolean)  {
        try {
            // Here a null obj is stored as the JSON text null, and sync() then flushes the store
            // to its file before returning.
            getMmkv(multiProcess).encode(key, GsonHolder.getGson().toJson(obj))
            getMmkv(multiProcess).sync()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 存取Object
     */
    fun getObject(key: String, type: TypeToken<*>, multiProcess: Boolean, elseResult: () -> Any?): Any? {
        return try {
            // A missing, empty or blank string, or JSON that Gson parses to null, falls through to
            // elseResult; a parse error is caught and also returns elseResult().
            getMmkv(multiProcess).decodeString(key)?.takeIf { it.isNotBlank() }
                ?.let { GsonHolder.getGson().fromJson<Any>(it, type.type) } ?: elseResult()
        } catch (e: Exception) {
            e.printStackTrace()
            elseResult()
        }
    }

    /**
     * 存取Boolean
     */
    fun putBoolean(key: String, b: Boolean,multiProcess: Boolean) {
        try {
            getMmkv(multiProcess).encode(key, b)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getBoolean(key: String,default:Boolean = false,multiProcess: Boolean = false):Boolean{
        return try {
            getMmkv(multiProcess).decodeBool(key, default)
        } catch (e:Exception){
            e.printStackTrace()
            default
        }
    }

    /**
     * 存取Double
     */
    fun putDouble(d: Double, key: String) {
        try {
            // Double and Float accessors always pass false, so they use mmkv when it is set and
            // never the forced default.
            getMmkv(false).encode(key, d)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getDouble(key: String):Double{
        return try {
            // A missing key decodes as 0.0, the same as the error fallback.
            getMmkv(false).decodeDouble(key)
        } catch (e:Exception){
            e.printStackTrace()
            0.0
        }
    }
    /**
     * 存取Float
     */
    fun putFloat(key: String, i: Float) {
        try {
            getMmkv(false).encode(key, i)

        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    fun getFloatOr(key: String, default: Float):Float{
        return try {
            getMmkv(false).decodeFloat(key, default)
        } catch (e:Exception){
            e.printStackTrace()
            default
        }
    }

    /**
     * long型int型Object这样的存储方式可以用Default
     */
    fun getIntOr(default:Int,key: String,multiProcess: Boolean):Int{
        return try {
            getMmkv(multiProcess).decodeInt(key, default)
        } catch (e:Exception){
            e.printStackTrace()
            default
        }
    }
    fun getInt(key: String, multiProcess: Boolean):Int{
        return try {
            // A missing key reads as 0, so an absent key cannot be told from a stored 0.
            getMmkv(multiProcess).decodeInt(key)
        } catch (e:Exception){
            e.printStackTrace()
            return 0
        }
    }

    /**
     * 存取Int
     */
    fun putInt(i: Int, key: String,multiProcess: Boolean) {
        try {

            // The value comes before the key here, as in putDouble, unlike putLong and putString.
            getMmkv(multiProcess).encode(key, i)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    fun getLongOr(key: String,default:Long,multiProcess: Boolean):Long{
        return try {
            getMmkv(multiProcess).decodeLong(key, default)
        } catch (e:Exception){
            e.printStackTrace()
            default
        }
    }

    fun getLong(key: String,multiProcess: Boolean):Long{
        return try {
            getMmkv(multiProcess).decodeLong(key)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

    }

    /**
     * 存取Long
     */
    fun putLong(key: String, l: Long,multiProcess: Boolean) {
        try {
            getMmkv(multiProcess).encode(key, l)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getStringOr(key: String,default:String,multiProcess: Boolean):String{
        return try {
            getMmkv(multiProcess).decodeString(key) ?: default
        } catch (e:Exception){
            e.printStackTrace()
            default
        }
    }

    fun getString(key: String,multiProcess: Boolean):String{
        return try {
            // A missing key yields the empty string.
            getMmkv(multiProcess).decodeString(key) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 存取String
     */
    fun putString(key: String, json: String,multiProcess: Boolean){
        try {

                getMmkv(multiProcess).encode(key, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



}
