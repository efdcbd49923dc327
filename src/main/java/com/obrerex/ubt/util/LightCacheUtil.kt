/*
 * Loads a key-value map from a text file of "key:value" lines, fills in values that are missing or
 * empty through a Callback, and writes the result back in the background. getCache reads the
 * external copy under the storage root if both storage permissions are held (or the API level is
 * below 23) and that file exists; otherwise it reads the app-private file of the same name. Values
 * are created for keys the callback lists when shouldFill allows it. A coroutine on the IO
 * dispatcher then saves the chosen file and creates the external copy. That coroutine writes the
 * same map instance that getCache returns.
 */
package com.obrerex.ubt.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment

import androidx.core.content.ContextCompat

import com.pellalix.viewmodel.business.log.LogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter

object LightCacheUtil {

    interface Callback {
        /**
         * 当本地缓存存在，但是部分 key 中的 value 部分或全部为空时，就会回调：
         * 1. key中创造value
         * 2. 决定是否会重新填满 cache
         *
         * 例如你需要一个唯一 id
         *
         * @param key key
         * @return value
         */
        fun createValue(key: String): String

        /**
         * 当本地缓存存在时，需要检查的 key
         * 当 key 没有对应的 value，就会进行 {@link #createValue(String)} 回调
         *
         * @return key 表
         */
        fun getKeys(): List<String>

        /**
         * 是否填充本地缓存中缺失的 key
         *
         * @return true：会从你配置的 getKeys() 作为 key，然后调用 createValue 函数存入 value
         */
        fun shouldFill(): Boolean
    }

    /**
     * 从缓存中获取数据
     * 如果存在缓存，就会在缓存基础上给 Callback 配置的数据填充，填充来自 Callback 的回调
     * 如果“本地没有缓存”，就会创建空缓存
     *
     * @param fileName 文件名
     * @param dirName 父目录为，{External Storage Directory}/${dirName}/fileName
     * @param callback 当data不存在时怎么生成值
     * @return 本地缓存中的数据
     */
    fun getCache(
        context: Context,
        fileName: String,
        dirName: String,
        callback: Callback
    ): MutableMap<String, String> {
        // Both names form the external path, so empty ones are rejected before any file is
        // touched.
        if (fileName.isEmpty()) {
            throw IllegalArgumentException("fileName 不能为空")
        }
        if (dirName.isEmpty()) {
            throw IllegalArgumentException("dirName 不能为空")
        }
        val app = context;
        val hasPermission = useExternalStorage(app)
        // 优先取外部存储，但是需要确定权限
        val externalFile = File(Environment.getExternalStorageDirectory(), "$dirName/$fileName")
        // A directory at the external path does not count as a cache, so reading falls through to
        // internal storage.
        val src = if (hasPermission && externalFile.exists() && !externalFile.isDirectory) {
            externalFile
        } else {
            null
        }
        // The fallback uses only fileName, so dirName affects just the external path: "ids.txt" in
        // dir "app" falls back to filesDir/ids.txt.
        val file = src ?: File(app.filesDir, fileName)
        val result = loadFromFile(file)
        LogUtil.log(
            "origin $fileName : ${result.entries.joinToString(",") { "${it.key}:${it.value}" }}"
        )


        // 查找空键，填充空键
        val temp = HashMap<String, String>()
        if (callback.shouldFill()) {
            callback.getKeys().forEach { key ->
                val value = result[key]
                // Null covers keys absent from the file, and empty covers lines such as "id:" with
                // nothing after the colon.
                if (value.isNullOrEmpty()) {
                    // temp holds only newly created values, so its emptiness later tells whether
                    // the file on disk is out of date.
                    temp[key] = callback.createValue(key)
                }
            }
            if (temp.isNotEmpty()) {
                result.putAll(temp)
            }
        }

        LogUtil.log(
            "current $fileName : ${result.entries.joinToString(",") { "${it.key}:${it.value}" }}"
        )

        // 开始填充存储
        GlobalScope.launch(Dispatchers.IO) {
            // Rewrites the file that was read, whether external or internal, only when values were
            // added.
            if (temp.isNotEmpty()) {
                saveToFile(file, result)
            }

            val ef = File(Environment.getExternalStorageDirectory(), "$dirName/$fileName")
            // Creates the external copy when it is missing or a directory stands in its place, so
            // later calls can read it; an existing external file is only updated by the write
            // above.
            if (hasPermission && (ef.isDirectory || !ef.exists())) {
                saveToFile(ef, result)
            }
        }


        return result
    }


    /**
     * 将当前数据存储到文件中
     *
     * @param file 文件
     * @param data 当前内存的数据
     */
    private fun saveToFile(file: File, data: HashMap<String, String>) {
        // Empty data writes nothing, so an existing file is never emptied by this call.
        if (data.isEmpty()) {
            return
        }
        // Tries to remove a directory at the target path so that a plain file can be created
        // there.
        if (file.isDirectory) {
            file.delete()
        }
        if (!file.exists()) {
            val parentFile = file.parentFile
            if (parentFile != null) {
                if (!parentFile.isDirectory) {
                    parentFile.delete()
                }
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }
            }
            file.createNewFile()
        }
        // FileOutputStream truncates the file, so the whole map replaces the old content; use()
        // closes the writer and flushes the buffer.
        val printWriter = PrintWriter(BufferedWriter(OutputStreamWriter(FileOutputStream(file), Charsets.UTF_8)))
        printWriter.use {
            data.forEach { (k, v) -> printWriter.println("$k:$v") }
        }
    }

    /**
     * 加载当前数据
     *
     * @param file 文件
     * @return 文件内容，或者空
     */
    private fun loadFromFile(file: File): HashMap<String, String> {
        val dataMap = HashMap<String, String>()
        if (!file.exists()) {
            return dataMap
        }
        file.readLines().forEach { rawStr ->
            val entryStr = rawStr.trim()
            if (entryStr.isNotEmpty()) {
                // limit = 2 keeps any later colons in the value: "a:b:c" gives key "a" and value
                // "b:c", and a line with no colon gives an empty value.
                val kv = entryStr.split(":", limit = 2)
                dataMap[kv[0]] = kv.getOrNull(1) ?: ""
            }
        }
        return dataMap
    }

    private fun useExternalStorage(app: Context): Boolean {
        // Before API 23 these permissions are granted at install time, so no runtime check is
        // made.
        return if (Build.VERSION.SDK_INT >= 23) {
            // Both permissions must be granted to return true.
            !isPermissionDenied(context = app,android.Manifest.permission.READ_EXTERNAL_STORAGE) && !isPermissionDenied(context = app, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            true
        }
    }

    private fun isPermissionDenied(context: Context, permission: String): Boolean {
        val result = ContextCompat.checkSelfPermission(context, permission)
        return result == PackageManager.PERMISSION_DENIED
    }
}
