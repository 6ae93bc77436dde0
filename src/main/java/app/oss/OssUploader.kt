/*
 * Uploads a local image file to an object storage bucket using temporary STS credentials, and
 * reports the outcome through UploadCallback. The constructor builds the client and the bucket
 * host from the token. uploadImage builds an object key from the file name, an "id" int read from
 * MMKV and the current time, stores the public URL in imageUrl, and starts an asynchronous put.
 * UploadResultListener reads imageUrl back from the uploader when the put finishes, so starting a
 * second upload on the same instance before the first ends changes the URL that both report.
 */
package app.oss

import android.content.Context
import android.util.Log
import app.storage.AppLogStore
import app.task.ProgressListener
import com.telvonor.ai.data.aliyun.OssToken
import com.tencent.mmkv.MMKV
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

class OssUploader (context: Context, token: OssToken){
    private var uploadCallback: UploadCallback? = null
    /**
     * Replaced on every uploadImage call, so it holds only the latest request.
     */
    private lateinit var request: PutObjectRequest
    private var client: OSSClient?
    @JvmField
    var imageUrl = ""
    private var bucketHost = ""
    private var bucket = ""

    init{
        val stsCredentials = OSSStsTokenCredentialProvider(token.access_key_id,token.access_key_secret, token.security_token)
        bucket = token.bucket
        client = OSSClient(context, token.endpoint, stsCredentials)
        // Virtual-hosted style: bucket "b" with endpoint "e.com" gives "b.e.com".
        bucketHost = token.bucket+"."+ token.endpoint
    }
    fun uploadImage(picPath: String, uploadCallback: UploadCallback?) {
        this.uploadCallback = uploadCallback
        Log.d("OSSUtil","uploadImage: $picPath")
        val imgPath = picPath.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // For "/x/photo.jpg" this yields ["photo", "jpg"]. A name without a dot makes imgName[1]
        // absent, and the key below then gets no extension.
        val imgName = imgPath[imgPath.size-1].split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The shared MMKV instance is created on first use
        if (AppLogStore.kvStore == null) {
            AppLogStore.kvStore = MMKV.defaultMMKV()
        }
        // When no "id" is stored, the default -101 goes into the key.
        val id = AppLogStore.kvStore?.getInt("id", -101)!!
        // For picPath "/x/photo.jpg", id 7 and time 1000, this gives "uploads/7/photo1000.jpg".
        // The timestamp keeps repeated uploads of one file apart.
        val objectKey = "uploads/$id/${imgName[0]+System.currentTimeMillis()}${if (imgName.size > 1) "." + imgName[1] else ""}"
        // Set before the upload starts, so imageUrl holds this URL even if the put later fails.
        imageUrl = "https://${bucketHost}/$objectKey"
        Log.d("OSSUtil","objectKey: $objectKey")
        // 构造上传请求。
        request = PutObjectRequest(bucket, objectKey, picPath)
        request.progressCallback =  ProgressListener(uploadCallback, this)
        // 异步上传时可以设置进度回调。
        client!!.asyncPutObject(request,
            UploadResultListener(uploadCallback, this)
        )
    }
    class UploadResultListener(private val callback: UploadCallback?, uploader: OssUploader) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        private val uploader: OssUploader = uploader
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
            Log.d("OSSUtil", "PutObject UploadSuccess")
            Log.d("OSSUtil", "ETag " + result.eTag)
            Log.d("OSSUtil", "RequestId " + result.requestId)
            Log.d("OSSUtil", "ReturnBody " + result.serverCallbackReturnBody)
            // Code 2 means success. Both sizes are always 0 here.
            callback?.onResult(2, 0L, 0L, uploader.imageUrl)
        }
        override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
            Log.d("OSSUtil", "onFailure: "+clientException?.message)
            // 请求异常。
            // 本地异常，如网络异常等。
            clientException?.printStackTrace()
            // 服务异常。
            if (serviceException != null) {
                Log.e("OSSUtil", serviceException.errorCode.toString())
                Log.e("OSSUtil", serviceException.requestId.toString())
                Log.e("OSSUtil", serviceException.hostId.toString())
                Log.e("OSSUtil", serviceException.rawMessage.toString())
            }
            // Code 3 means failure, from either a client or a service error. The URL is still
            // passed, though the object may not exist.
            callback?.onResult(3, 0L, 0L, uploader.imageUrl)
        }
    }

    interface UploadCallback {
        fun onResult(result: Int, currentSize: Long, totalSize: Long, objectUrl: String)
    }
    companion object {
        @JvmField
        var instance: OssUploader? = null


    }
}
