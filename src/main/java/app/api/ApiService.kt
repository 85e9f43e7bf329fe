/*
 * Declares every backend endpoint as a Retrofit POST method, so ApiClient can build one
 * implementation of it. Suspend methods return the BaseResponse wrapper directly, and a few of
 * them mark it nullable. The "Flow" methods instead return a Call that the caller must execute or
 * enqueue. The guideList and articlesList paths each have both forms, so either form reaches the
 * same URL. Methods without a @Body parameter send no request body. The endpoints typed
 * BaseResponse<Void> give callers only the wrapper, with no payload. Retrofit resolves paths
 * without a leading slash (getUserPower, getDeepLink, updateAfInfo) against the base URL's path,
 * and those with one against the host root. With a base URL that is only a host, such as the local
 * default, both resolve to the same place.
 */
package app.api

import com.bp.healthtracker.network.entity.req.AnswerList
import com.bp.healthtracker.network.entity.req.ArticlesDetailReq
import com.bp.healthtracker.network.entity.req.ChapterListReq
import com.bp.healthtracker.network.entity.req.DeepLinkReq
import com.bp.healthtracker.network.entity.req.DreamDetailReq
import com.bp.healthtracker.network.entity.req.FCMReq
import com.bp.healthtracker.network.entity.req.FeedbackReq
import com.bp.healthtracker.network.entity.req.HoroscopeReq
import com.bp.healthtracker.network.entity.req.InitReq
import com.bp.healthtracker.network.entity.req.QuestionListReq
import com.bp.healthtracker.network.entity.req.RecipeReq
import com.bp.healthtracker.network.entity.req.SleepArticleListReq
import com.bp.healthtracker.network.entity.req.SleepArticleReq
import com.bp.healthtracker.network.entity.req.SoundEffectReq
import com.bp.healthtracker.network.entity.req.StoryListReq
import com.bp.healthtracker.network.entity.req.SyncDataReq
import com.bp.healthtracker.network.entity.req.ThirdLoginReq
import com.bp.healthtracker.network.entity.req.UpdateAfInfoReq
import com.bp.healthtracker.network.entity.resp.ArticlesDetailResponse
import com.bp.healthtracker.network.entity.resp.ArticlesResponse
import com.bp.healthtracker.network.entity.resp.AuthResp
import com.bp.healthtracker.network.entity.resp.BreatheSoundResp
import com.bp.healthtracker.network.entity.resp.ChapterListResp
import com.bp.healthtracker.network.entity.resp.CheckVersionResp
import com.bp.healthtracker.network.entity.resp.DeepLinkResp
import com.bp.healthtracker.network.entity.resp.DreamDetailResponse
import com.bp.healthtracker.network.entity.resp.DreamResponse
import com.bp.healthtracker.network.entity.resp.FCMTokenResp
import com.bp.healthtracker.network.entity.resp.FeedbackResp
import com.bp.healthtracker.network.entity.resp.HoroscopeDataResp
import com.bp.healthtracker.network.entity.resp.QueryPayGoodsResp
import com.bp.healthtracker.network.entity.resp.QuestionList
import com.bp.healthtracker.network.entity.resp.QuizModuleResp
import com.bp.healthtracker.network.entity.resp.QuizResultResp
import com.bp.healthtracker.network.entity.resp.RecipeResp
import com.bp.healthtracker.network.entity.resp.SleepArticleListResp
import com.bp.healthtracker.network.entity.resp.SleepArticleResp
import com.bp.healthtracker.network.entity.resp.SoundEffectResp
import com.bp.healthtracker.network.entity.resp.StoryListResp
import com.bp.healthtracker.network.entity.resp.SyncDataResponse
import com.bp.healthtracker.network.entity.resp.UploadDataReq
import com.bp.healthtracker.network.entity.resp.UserPowerResp
import com.bp.healthtracker.network.news.entity.TorviMexAnswerResp
import com.bp.healthtracker.network.news.entity.TorviMexFaqReq
import com.bp.healthtracker.network.news.entity.TorviMexFaqResp
import com.bp.healthtracker.network.news.entity.TorviMexFeedbackReq
import com.bp.healthtracker.network.news.entity.TorviMexQuestionReq
import com.frame.mvvm.network.entity.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API服务接口。
 *
 * 功能：显式定义所有后端 API 的请求和响应类型。
 *
 * @see ApiClient 网络客户端
 */
interface ApiService {

    /**
     * fcmTokenSaveCoroutine counts the upload as successful only when this call brings back no
     * error and a non-null value. Only in that case does it store the token locally.
     */
    @POST("/api/user/fcmToken")
    suspend fun uploadFcmToken(@Body request: FCMReq): BaseResponse<FCMTokenResp>


    /**
     * 获取 Guide (睡眠文章) 详情
     */
    @POST("/api/sys/guideDetail")
    suspend fun getSleepArticleDetail(@Body request: SleepArticleReq): BaseResponse<SleepArticleResp>

    /**
     * 获取 Guide (睡眠文章) 列表 - Flow 版本
     */
    @POST("/api/sys/guideList")
    fun getSleepArticleListFlow(@Body request: SleepArticleListReq): Call<BaseResponse<SleepArticleListResp>>

    /**
     * 获取 Guide (睡眠文章) 列表
     */
    @POST("/api/sys/guideList")
    suspend fun getSleepArticleList(@Body request: SleepArticleListReq): BaseResponse<SleepArticleListResp>

    /**
     * 获取 Recipe (饮食建议) 列表
     */
    @POST("/api/sys/recipeList")
    suspend fun getRecipeList(@Body request: RecipeReq): BaseResponse<RecipeResp>


    /**
     * 获取 AI Doctor FAQ 列表
     */
    @POST("/api/torviMex/faqList")
    suspend fun getTorviMexFaqList(@Body request: TorviMexFaqReq): BaseResponse<TorviMexFaqResp>?

    /**
     * AI Doctor 问答
     */
    @POST("/api/torviMex/doAsk")
    suspend fun askTorviMex(@Body request: TorviMexQuestionReq): BaseResponse<TorviMexAnswerResp>?

    /**
     * 检查app最新版本
     */
    @POST("/api/sys/checkVersion")
    suspend fun checkVersion(): BaseResponse<CheckVersionResp>

    /**
     * 获取用户权益。
     *
     * @return 用户权益信息
     */
    @POST("api/pay/getUserPower")
    suspend  fun getUserPower(): BaseResponse<UserPowerResp>

    /**
     * 获取梦境列表
     */
    @POST("/api/content/dreamAnalysisList")
    suspend fun getDreamList(): BaseResponse<DreamResponse>


    /**
     * 同步用户数据。
     *
     * @return 同步的用户数据
     */
    @POST("/api/user/syncData")
    suspend fun syncData(@Body request: SyncDataReq): BaseResponse<SyncDataResponse>?

    /**
     * 初始化应用。
     *
     * @return 用户认证信息
     */
    @POST("/api/enter/init")
    suspend fun initApp(@Body request: InitReq): BaseResponse<AuthResp>

    /**
     * 第三方登录
     */
    @POST("/api/user/thirdLogin")
    suspend fun thirdLogin(@Body request: ThirdLoginReq): BaseResponse<AuthResp>

    /**
     * 获取 Deep Link
     */
    @POST("api/sys/deepLink")
    suspend fun getDeepLink(@Body request: DeepLinkReq): BaseResponse<DeepLinkResp>?


    /**
     * 获取梦境详情
     */
    @POST("/api/content/dreamAnalysisDetail")
    suspend fun getDreamDetail(@Body request: DreamDetailReq): BaseResponse<DreamDetailResponse>?

    /**
     * 获取breathe数据
     */
    @POST("/api/sys/breatheSoundList")
    suspend fun getBreatheSoundList(): BaseResponse<BreatheSoundResp>

    /**
     * 获取quiz列表 - Flow 版本
     */
    @POST("/api/healthTest/moduleList")
    fun getQuizModuleList(): Call<BaseResponse<QuizModuleResp>>

    /**
     * 添加反馈
     */
    @POST("/api/sys/feedback")
    suspend fun submitFeedback(@Body request: FeedbackReq): BaseResponse<FeedbackResp>

    /**
     * 回复测试问题
     */
    @POST("/api/healthTest/answerQuestion")
    suspend fun submitQuizAnswer(
        @Body request: AnswerList
    ): BaseResponse<QuizResultResp>

    /**
     * 查询支付商品信息
     */
    @POST("/api/pay/queryPayGoods")
    suspend fun queryPayGoods(): BaseResponse<QueryPayGoodsResp>?

    /**
     * 获取测试的问题列表
     */
    @POST("/api/healthTest/questionList")
    suspend fun getQuestionList(@Body request: QuestionListReq): BaseResponse<QuestionList>

    /**
     * 获取星座运势
     */
    @POST("/api/content/horoscope")
    suspend fun getHoroscope(@Body request: HoroscopeReq): BaseResponse<HoroscopeDataResp>

    /**
     * 上传用户数据。
     *
     * @return 上传结果
     */
    @POST("/api/user/uploadData")
    suspend fun uploadData(@Body request: UploadDataReq): BaseResponse<Void>


    /**
     * 退出登录
     */
    @POST("/api/user/logout")
    suspend fun logout(): BaseResponse<Void>

    /**
     * 提交 AI Doctor 反馈
     */
    @POST("/api/torviMex/feedback")
    suspend fun submitTorviMexFeedback(@Body request: TorviMexFeedbackReq): BaseResponse<Any>?

    /**
     * 获取 SoundEffect 列表
     */
    @POST("/api/sys/getSoundEffectList")
    suspend fun getSoundEffectList(@Body request: SoundEffectReq): BaseResponse<SoundEffectResp>

    /**
     * 获取 Story 章节列表 - Flow 版本
     */
    @POST("/api/story/chapterList")
    fun getChapterListFlow(@Body request: ChapterListReq): Call<BaseResponse<ChapterListResp>>

    /**
     * 获取 Story 列表 - Flow 版本
     */
    @POST("/api/story/storyList")
    fun getStoryListFlow(@Body request: StoryListReq): Call<BaseResponse<StoryListResp>>

    /**
     * 获取 Articles 列表 - Flow 版本
     */
    @POST("/api/sys/articlesList")
    fun getArticlesFlow(): Call<BaseResponse<ArticlesResponse>>

    /**
     * 获取 Articles 列表
     */
    @POST("/api/sys/articlesList")
    suspend fun getArticles(): BaseResponse<ArticlesResponse>

    /**
     * 更新 AF 信息
     */
    @POST("api/user/updateAfInfo")
    suspend fun updateAfInfo(@Body req: UpdateAfInfoReq): BaseResponse<Void>

    /**
     * 获取文章详情
     */
    @POST("/api/sys/articlesDetail")
    suspend fun getArticleDetail(@Body req: ArticlesDetailReq): BaseResponse<ArticlesDetailResponse>

}
