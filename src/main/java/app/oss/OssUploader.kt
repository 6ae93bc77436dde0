package app.oss

import android.content.Context
import android.util.Log
import app.storage.AppLogStore
import app.task.ProgressListener
import com.telvonor.ai.data.aliyun.OssToken
import com.tencent.mmkv.MMKV

class OssUploader (context: Context, token: OssToken){
    private var uploadCallback: UploadCallback? = null
    private lateinit var request: l.d_2
    private var client: e.c?
    private var imageUrl = ""
    private var bucketHost = ""
    private var bucket = ""

    init{
        val stsCredentials = h.g_2(token.access_key_id,token.access_key_secret, token.security_token)
        bucket = token.bucket
        client = e.c(context, token.endpoint, stsCredentials)
        // Virtual-host form, e.g. bucket "b" and endpoint "oss.example" give "b.oss.example".
        bucketHost = token.bucket+"."+ token.endpoint
    }
    fun uploadImage(picPath: String, uploadCallback: UploadCallback?) {
        // One uploader holds a single callback and imageUrl, so a second upload overwrites both.
        // An earlier listener then reports the newer URL.
        this.uploadCallback = uploadCallback
        Log.d("OSSUtil","uploadImage: $picPath")
        val imgPath = picPath.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // For "/x/photo.jpg" this yields ["photo", "jpg"]. A name without a dot makes imgName[1]
        // below throw IndexOutOfBoundsException.
        val imgName = imgPath[imgPath.size-1].split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The shared MMKV instance is created on first use
        if (AppLogStore.mmkv == null) {
            AppLogStore.mmkv = MMKV.defaultMMKV()
        }
        // With no stored "id", keys go under uploads/-101/.
        val id = AppLogStore.mmkv?.getInt("id", -101)!!
        // Example: "uploads/7/photo1700000000000.jpg". The millisecond suffix gives repeated
        // uploads of one file distinct keys.
        val objectKey = "uploads/$id/${imgName[0]+System.currentTimeMillis()}.${imgName[1]}"
        imageUrl = "https://${bucketHost}/$objectKey"
        Log.d("OSSUtil","objectKey: $objectKey")
        // 构造上传请求。
        request = l.d_2(bucket, objectKey, picPath)
        request.e =  ProgressListener(uploadCallback, this)
        // 异步上传时可以设置进度回调。
        client!!.a.a(request,
            UploadResultListener(uploadCallback, this)
        )
    }
    class UploadResultListener(private val callback: UploadCallback?, uploader: OssUploader) : f.a_2<l.d_2, l.e_2> {
        private val uploader: OssUploader = uploader
        @Override
        override fun a(request: l.d_2?, result: l.e_2) {
            Log.d("OSSUtil", "PutObject UploadSuccess")
            Log.d("OSSUtil", "ETag " + result.f)
            Log.d("OSSUtil", "RequestId " + result.c)
            Log.d("OSSUtil", "ReturnBody " + result.g)
            // Result 2 means success and 3 means failure, both with zero sizes and the prebuilt
            // URL.
            callback?.onResult(2, 0L, 0L, uploader.imageUrl)
        }
        @Override
        override fun b(request: l.d_2?, clientException: e.b_2, serviceException: e.e_2) {
            Log.d("OSSUtil", "onFailure: "+clientException.message)
            // 请求异常。
            // 本地异常，如网络异常等。
            clientException.printStackTrace()
            // 服务异常。
            Log.e("OSSUtil", serviceException.d)
            Log.e("OSSUtil", serviceException.e)
            Log.e("OSSUtil", serviceException.f)
            Log.e("OSSUtil", serviceException.g)
            callback?.onResult(3, 0L, 0L, uploader.imageUrl)
        }
    }

    interface UploadCallback {
        fun onResult(result: Int, currentSize: Long, totalSize: Long, objectUrl: String)
    }
    companion object {
        var instance: OssUploader? = null


    }
}
