/*
 * Fetches ad topics through the platform TopicsManager and converts them into the app's
 * TopicsResponse model. The override b delegates to requestTopics, which suspends until the
 * manager's callback resumes the continuation, then maps each platform Topic to a TopicItem.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.Topic
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import androidx.datastore.preferences.protobuf.h_2
import com.google.android.gms.internal.ads.it0
import executors.TopicsCallback
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * This silences lint about APIs newer than the minimum SDK, so callers must only use this class
 * where android.adservices topics exist.
 */
@SuppressLint("NewApi")
open class TopicsDataSource(val topicsManager: TopicsManager) : h_2() {

    override suspend fun b(sdkParams: TopicsRequestParams): TopicsResponse {
        return requestTopics(sdkParams)
    }

    private suspend fun requestTopics(sdkParams: TopicsRequestParams): TopicsResponse {
        // The coroutine stays suspended until getTopics delivers its result through the callback
        // built from this continuation.
        return suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            val topicsRequest = buildRequest(sdkParams)
            val executor = TopicsCallback()
            val callback = it0.b(continuation)
            topicsManager.getTopics(topicsRequest, executor, callback)
        }.let { getTopicsResponse ->
            extractToModelResponse(getTopicsResponse.topics)
        }
    }

    /**
     * The method is open, so subclasses can replace the request, and only the SDK name is set
     * here.
     */
    open fun buildRequest(sdkParams: TopicsRequestParams): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(sdkParams.adsSdkName)
            .build()
    }

    private fun extractToModelResponse(topic: List<Topic>): TopicsResponse {
        // Order and count are kept, so an empty topic list yields an empty TopicsResponse.
        return TopicsResponse(topic.map { TopicItem(taxonomyVersion = it.taxonomyVersion, modelVersion = it.modelVersion, topicId = it.topicId) })
    }
}
