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
import ok.c
import meta.annotation.a_2
import meta.annotation.o

/**
 * API服务接口。
 *
 * 功能：显式定义所有后端 API 的请求和响应类型。
 *
 * @see ApiClient 网络客户端
 */
interface ApiService {

    @o("/api/user/fcmToken")
    suspend fun uploadFcmToken(@a_2 request: FCMReq): BaseResponse<FCMTokenResp>


    /**
     * 获取 Guide (睡眠文章) 详情
     */
    @o("/api/sys/guideDetail")
    suspend fun getSleepArticleDetail(@a_2 request: SleepArticleReq): BaseResponse<SleepArticleResp>

    /**
     * 获取 Guide (睡眠文章) 列表 - Flow 版本
     */
    @o("/api/sys/guideList")
    fun getSleepArticleListFlow(@a_2 request: SleepArticleListReq): c<BaseResponse<SleepArticleListResp>>

    /**
     * 获取 Guide (睡眠文章) 列表
     */
    @o("/api/sys/guideList")
    suspend fun getSleepArticleList(@a_2 request: SleepArticleListReq): BaseResponse<SleepArticleListResp>

    /**
     * 获取 Recipe (饮食建议) 列表
     */
    @o("/api/sys/recipeList")
    suspend fun getRecipeList(@a_2 request: RecipeReq): BaseResponse<RecipeResp>


    /**
     * 获取 AI Doctor FAQ 列表
     */
    @o("/api/torviMex/faqList")
    suspend fun getTorviMexFaqList(@a_2 request: TorviMexFaqReq): BaseResponse<TorviMexFaqResp>?

    /**
     * AI Doctor 问答
     */
    @o("/api/torviMex/doAsk")
    suspend fun askTorviMex(@a_2 request: TorviMexQuestionReq): BaseResponse<TorviMexAnswerResp>?

    /**
     * 检查app最新版本
     */
    @o("/api/sys/checkVersion")
    suspend fun checkVersion(): BaseResponse<CheckVersionResp>

    /**
     * 获取用户权益。
     *
     * @return 用户权益信息
     */
    @o("api/pay/getUserPower")
    suspend  fun getUserPower(): BaseResponse<UserPowerResp>

    /**
     * 获取梦境列表
     */
    @o("/api/content/dreamAnalysisList")
    suspend fun getDreamList(): BaseResponse<DreamResponse>


    /**
     * 同步用户数据。
     *
     * @return 同步的用户数据
     */
    @o("/api/user/syncData")
    suspend fun syncData(@a_2 request: SyncDataReq): BaseResponse<SyncDataResponse>?

    /**
     * 初始化应用。
     *
     * @return 用户认证信息
     */
    @o("/api/enter/init")
    suspend fun initApp(@a_2 request: InitReq): BaseResponse<AuthResp>

    /**
     * 第三方登录
     */
    @o("/api/user/thirdLogin")
    suspend fun thirdLogin(@a_2 request: ThirdLoginReq): BaseResponse<AuthResp>

    /**
     * 获取 Deep Link
     */
    @o("api/sys/deepLink")
    suspend fun getDeepLink(@a_2 request: DeepLinkReq): BaseResponse<DeepLinkResp>?


    /**
     * 获取梦境详情
     */
    @o("/api/content/dreamAnalysisDetail")
    suspend fun getDreamDetail(@a_2 request: DreamDetailReq): BaseResponse<DreamDetailResponse>?

    /**
     * 获取breathe数据
     */
    @o("/api/sys/breatheSoundList")
    suspend fun getBreatheSoundList(): BaseResponse<BreatheSoundResp>

    /**
     * 获取quiz列表 - Flow 版本
     */
    @o("/api/healthTest/moduleList")
    fun getQuizModuleList(): c<BaseResponse<QuizModuleResp>>

    /**
     * 添加反馈
     */
    @o("/api/sys/feedback")
    suspend fun submitFeedback(@a_2 request: FeedbackReq): BaseResponse<FeedbackResp>

    /**
     * 回复测试问题
     */
    @o("/api/healthTest/answerQuestion")
    suspend fun submitQuizAnswer(
        @a_2 request: AnswerList
    ): BaseResponse<QuizResultResp>

    /**
     * 查询支付商品信息
     */
    @o("/api/pay/queryPayGoods")
    suspend fun queryPayGoods(): BaseResponse<QueryPayGoodsResp>?

    /**
     * 获取测试的问题列表
     */
    @o("/api/healthTest/questionList")
    suspend fun getQuestionList(@a_2 request: QuestionListReq): BaseResponse<QuestionList>

    /**
     * 获取星座运势
     */
    @o("/api/content/horoscope")
    suspend fun getHoroscope(@a_2 request: HoroscopeReq): BaseResponse<HoroscopeDataResp>

    /**
     * 上传用户数据。
     *
     * @return 上传结果
     */
    @o("/api/user/uploadData")
    suspend fun uploadData(@a_2 request: UploadDataReq): BaseResponse<Void>


    /**
     * 退出登录
     */
    @o("/api/user/logout")
    suspend fun logout(): BaseResponse<Void>

    /**
     * 提交 AI Doctor 反馈
     */
    @o("/api/torviMex/feedback")
    suspend fun submitTorviMexFeedback(@a_2 request: TorviMexFeedbackReq): BaseResponse<Any>?

    /**
     * 获取 SoundEffect 列表
     */
    @o("/api/sys/getSoundEffectList")
    suspend fun getSoundEffectList(@a_2 request: SoundEffectReq): BaseResponse<SoundEffectResp>

    /**
     * 获取 Story 章节列表 - Flow 版本
     */
    @o("/api/story/chapterList")
    fun getChapterListFlow(@a_2 request: ChapterListReq): c<BaseResponse<ChapterListResp>>

    /**
     * 获取 Story 列表 - Flow 版本
     */
    @o("/api/story/storyList")
    fun getStoryListFlow(@a_2 request: StoryListReq): c<BaseResponse<StoryListResp>>

    /**
     * 获取 Articles 列表 - Flow 版本
     */
    @o("/api/sys/articlesList")
    fun getArticlesFlow(): c<BaseResponse<ArticlesResponse>>

    /**
     * 获取 Articles 列表
     */
    @o("/api/sys/articlesList")
    suspend fun getArticles(): BaseResponse<ArticlesResponse>

    /**
     * 更新 AF 信息
     */
    @o("api/user/updateAfInfo")
    suspend fun updateAfInfo(@a_2 req: UpdateAfInfoReq): BaseResponse<Void>

    /**
     * 获取文章详情
     */
    @o("/api/sys/articlesDetail")
    suspend fun getArticleDetail(@a_2 req: ArticlesDetailReq): BaseResponse<ArticlesDetailResponse>

}
