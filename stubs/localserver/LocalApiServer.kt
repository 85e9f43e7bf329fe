/*
 * Stand-in for the app's own servers: a small local replacement for the app API and the
 * news/weather API (their real servers cannot be had). It serves every endpoint the app calls
 * (all POST with a JSON body, answered in the BaseResponse envelope {"code","message","data"})
 * from built-in tables (ContentTables) and from what clients send it (users, tokens, feedback,
 * FCM tokens, uploaded records), kept in memory. Pay endpoints answer unpaid. start() binds
 * 127.0.0.1 and points the system properties healthtracker.api.url / healthtracker.news.url at it.
 * Run main() for a server on port 8080 (or the port given as first argument).
 */
package localserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class LocalApiServer(private val port: Int = 0) {

    private class ApiError(val code: Int, message: String) : Exception(message)

    private class Record(val item: JsonObject, val seq: Long)

    private class UserRec(val id: Long, val deviceId: String?, val account: String?) {
        var fcmToken: String? = null
        val afInfo = LinkedHashMap<String, String>()
        var sequence = 0L
        val bp = LinkedHashMap<Long, Record>()
        val bs = LinkedHashMap<Long, Record>()
        val hr = LinkedHashMap<Long, Record>()
    }

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    private val userIds = AtomicLong(10000)
    private val recordIds = AtomicLong(1)
    private val users = ConcurrentHashMap<Long, UserRec>()
    private val tokens = ConcurrentHashMap<String, Long>()
    private val deviceUsers = ConcurrentHashMap<String, Long>()
    private val accountUsers = ConcurrentHashMap<String, Long>()

    /** Feedback, TorviMex feedback and FCM tokens as received (kept for inspection). */
    val feedback: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(ArrayList())

    /** Latest app version code the server offers (clients below it are told to update). */
    var latestVersionCode: Int = Integer.getInteger("localserver.latest.version", 18012802)
    var latestVersionName: String = System.getProperty("localserver.latest.version.name", "1.28.2")

    val url: String
        get() = "http://127.0.0.1:${server?.address?.port ?: port}"

    fun start(): LocalApiServer {
        if (server != null) return this
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "local-api-server").apply { isDaemon = true } }
        http.executor = pool
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        server = http
        executor = pool
        System.setProperty("healthtracker.api.url", url)
        System.setProperty("healthtracker.news.url", url)
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trimEnd('/').replace(Regex("/+"), "/")
            if (path.startsWith("/media/")) {
                serveMedia(exchange, path.removePrefix("/media/"))
                return
            }
            if (path.startsWith("/news/") && exchange.requestMethod == "GET") {
                serveNewsPage(exchange, path.removePrefix("/news/").toLongOrNull())
                return
            }
            if (exchange.requestMethod != "POST") {
                send(exchange, 405, "text/plain", "POST only".toByteArray())
                return
            }
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body: JsonObject = try {
                if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            } catch (e: Exception) {
                respond(exchange, 1001, "invalid JSON body", null)
                return
            }
            val header = { name: String -> exchange.requestHeaders.getFirst(name) }
            val data = try {
                route(path, body, header)
            } catch (e: ApiError) {
                respond(exchange, e.code, e.message, null)
                return
            }
            respond(exchange, 0, "success", data)
        } catch (e: Exception) {
            try {
                respond(exchange, 500, "server error: ${e.message}", null)
            } catch (ignore: Exception) {
            }
        } finally {
            exchange.close()
        }
    }

    private fun respond(exchange: HttpExchange, code: Int, message: String?, data: Any?) {
        val envelope = JsonObject()
        envelope.addProperty("code", code)
        envelope.addProperty("message", message ?: "")
        envelope.add("data", gson.toJsonTree(data))
        send(exchange, 200, "application/json;charset=utf-8", gson.toJson(envelope).toByteArray(Charsets.UTF_8))
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    // ---------------------------------------------------------------- request helpers

    private fun JsonObject.str(key: String): String? =
        get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    private fun JsonObject.int(key: String): Int? = try {
        get(key)?.takeUnless { it.isJsonNull }?.asInt
    } catch (e: Exception) {
        throw ApiError(1001, "$key must be a number")
    }

    private fun JsonObject.long(key: String): Long? = try {
        get(key)?.takeUnless { it.isJsonNull }?.asLong
    } catch (e: Exception) {
        throw ApiError(1001, "$key must be a number")
    }

    private fun JsonObject.double(key: String): Double? = try {
        get(key)?.takeUnless { it.isJsonNull }?.asDouble
    } catch (e: Exception) {
        throw ApiError(1001, "$key must be a number")
    }

    private fun JsonObject.requireInt(key: String) = int(key) ?: throw ApiError(1001, "$key is required")
    private fun JsonObject.requireStr(key: String) =
        str(key)?.takeIf { it.isNotBlank() } ?: throw ApiError(1001, "$key is required")

    private fun notFound(what: String): Nothing = throw ApiError(1004, "$what not found")

    private fun media(kind: String, key: String) = "$url/media/$kind/$key"

    private fun baseHeader(header: (String) -> String?): JsonObject? = try {
        header("base")?.let { JsonParser.parseString(it).asJsonObject }
    } catch (e: Exception) {
        null
    }

    // ---------------------------------------------------------------- routing

    private fun route(path: String, body: JsonObject, header: (String) -> String?): Any? = when (path) {
        // app API
        "/api/enter/init" -> initApp(body, header)
        "/api/user/thirdLogin" -> thirdLogin(body, header)
        "/api/user/logout" -> logout(header)
        "/api/user/fcmToken" -> fcmToken(body, header)
        "/api/user/uploadData" -> uploadData(body, header)
        "/api/user/syncData" -> syncData(body, header)
        "/api/user/updateAfInfo" -> updateAfInfo(body, header)
        "/api/pay/getUserPower" -> obj("user_power" to noPower())
        "/api/pay/queryPayGoods" -> obj("goods" to ContentTables.goods)
        "/api/sys/checkVersion" -> checkVersion(body, header)
        "/api/sys/feedback" -> submitFeedback(body, header)
        "/api/sys/deepLink" -> deepLink(body)
        "/api/sys/guideList" -> guideList(body)
        "/api/sys/guideDetail" -> guideDetail(body)
        "/api/sys/recipeList" -> recipeList(body)
        "/api/sys/breatheSoundList" -> breatheSounds()
        "/api/sys/getSoundEffectList" -> soundEffects(body)
        "/api/sys/articlesList" -> obj("list" to ContentTables.articles.sortedBy { it.orderNum }.map { articleJson(it) })
        "/api/sys/articlesDetail" -> articleDetail(body)
        "/api/content/dreamAnalysisList" -> obj("list" to ContentTables.dreams.map { dreamJson(it, false) })
        "/api/content/dreamAnalysisDetail" -> dreamDetail(body)
        "/api/content/horoscope" -> horoscope(body)
        "/api/healthTest/moduleList" -> obj("list" to ContentTables.quizModules.map { moduleJson(it) })
        "/api/healthTest/questionList" -> questionList(body)
        "/api/healthTest/answerQuestion" -> answerQuestion(body)
        "/api/story/storyList" -> storyList(body)
        "/api/story/chapterList" -> chapterList(body)
        "/api/torviMex/faqList" -> faqList(body)
        "/api/torviMex/doAsk" -> doAsk(body)
        "/api/torviMex/feedback" -> torviMexFeedback(body, header)
        // news / weather API
        "/api/news/newsInfo" -> newsInfo(body)
        "/api/news/recommendNews" -> recommendNews(body)
        "/api/news/searchNewsInfo" -> searchNews(body)
        "/api/news/forPush" -> newsForPush(body)
        "/api/city/location" -> cityLocation(body, header)
        "/api/weather/current" -> weatherCurrent(body)
        "/api/weather/detail" -> weatherDetail(body)
        else -> throw ApiError(404, "unknown endpoint $path")
    }

    // ---------------------------------------------------------------- users

    private fun noPower() = obj("is_vip" to 0, "expire_time" to 0L, "life_time_flag" to 0, "item_id" to null)

    private fun newUser(deviceId: String?, account: String?): UserRec {
        val user = UserRec(userIds.incrementAndGet(), deviceId, account)
        users[user.id] = user
        return user
    }

    private fun issueToken(user: UserRec): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.id
        return token
    }

    private fun authJson(user: UserRec, token: String) = obj(
        "user" to obj("id" to user.id, "update_fcm_token" to if (user.fcmToken == null) 1 else 0),
        "user_power" to noPower(),
        "token" to token
    )

    /** The signed-in user of the request's token header; -5 (login expired) when there is none. */
    private fun requireUser(header: (String) -> String?): UserRec {
        val token = header("token")?.takeIf { it.isNotBlank() } ?: throw ApiError(-5, "not logged in")
        val id = tokens[token] ?: throw ApiError(-5, "token expired")
        return users[id] ?: throw ApiError(-5, "token expired")
    }

    private fun initApp(body: JsonObject, header: (String) -> String?): Any {
        body.int("type")
        header("token")?.let { tokens[it] }?.let { users[it] }?.let { user ->
            return authJson(user, header("token")!!)
        }
        val deviceId = baseHeader(header)?.str("device_id")?.takeIf { it.isNotBlank() }
        val user = deviceId?.let { deviceUsers[it] }?.let { users[it] } ?: newUser(deviceId, null).also { u ->
            if (deviceId != null) deviceUsers[deviceId] = u.id
        }
        return authJson(user, issueToken(user))
    }

    private fun thirdLogin(body: JsonObject, header: (String) -> String?): Any {
        val type = body.requireInt("type")
        val accountId = body.str("account_id") ?: body.str("accountId")
        val accessToken = body.str("access_token") ?: body.str("accessToken")
        if (accountId.isNullOrBlank() || accessToken.isNullOrBlank()) throw ApiError(1001, "account_id and access_token are required")
        val key = "$type:$accountId"
        val user = accountUsers[key]?.let { users[it] } ?: newUser(baseHeader(header)?.str("device_id"), key).also {
            accountUsers[key] = it.id
        }
        return authJson(user, issueToken(user))
    }

    private fun logout(header: (String) -> String?): Any? {
        requireUser(header)
        tokens.remove(header("token"))
        return null
    }

    private fun fcmToken(body: JsonObject, header: (String) -> String?): Any {
        val user = requireUser(header)
        user.fcmToken = body.requireStr("token")
        feedback.add(obj("kind" to "fcm_token", "user_id" to user.id, "token" to user.fcmToken))
        return obj("user_id" to user.id.toString())
    }

    private fun updateAfInfo(body: JsonObject, header: (String) -> String?): Any? {
        val user = requireUser(header)
        for (key in listOf("advertising_id", "appsflyer_id", "firebase_id")) {
            body.str(key)?.takeIf { it.isNotEmpty() }?.let { user.afInfo[key] = it }
        }
        return null
    }

    private fun uploadData(body: JsonObject, header: (String) -> String?): Any? {
        val user = requireUser(header)
        synchronized(user) {
            store(user, body, "bp_list", user.bp)
            store(user, body, "bs_list", user.bs)
            store(user, body, "hr_list", user.hr)
        }
        return null
    }

    /** Keeps each uploaded record by its server id (given one when it has none yet). */
    private fun store(user: UserRec, body: JsonObject, key: String, into: MutableMap<Long, Record>) {
        val list = body.get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: return
        for (element in list) {
            if (!element.isJsonObject) throw ApiError(1001, "$key holds a non-object")
            val item = element.asJsonObject.deepCopy()
            var sid = item.long("sid") ?: 0L
            if (sid == 0L) {
                val cid = item.long("cid") ?: 0L
                sid = into.values.firstOrNull { cid != 0L && it.item.long("cid") == cid }?.item?.long("sid")
                    ?: recordIds.getAndIncrement()
                item.addProperty("sid", sid)
            }
            user.sequence++
            into[sid] = Record(item, user.sequence)
        }
    }

    private fun syncData(body: JsonObject, header: (String) -> String?): Any {
        val user = requireUser(header)
        val since = body.long("sequence") ?: 0L
        synchronized(user) {
            fun after(map: Map<Long, Record>): JsonArray =
                JsonArray().apply { map.values.filter { it.seq > since }.sortedBy { it.seq }.forEach { add(it.item) } }
            return obj(
                "content" to obj("bp_list" to after(user.bp), "bs_list" to after(user.bs), "hr_list" to after(user.hr)),
                "sequence" to user.sequence
            )
        }
    }

    // ---------------------------------------------------------------- system

    private fun checkVersion(body: JsonObject, header: (String) -> String?): Any {
        val clientVersion = body.int("app_version") ?: baseHeader(header)?.int("app_version") ?: 0
        if (clientVersion >= latestVersionCode) return obj("update" to 0, "info" to null)
        return obj(
            "update" to 1,
            "info" to obj(
                "remind_type" to 1,
                "force_update" to 0,
                "update_method" to 1,
                "download_url" to media("download", "app-$latestVersionCode.apk"),
                "redirect_url" to null,
                "title" to "New version $latestVersionName",
                "content" to "Version $latestVersionName is available (you have build $clientVersion).",
                "client_version" to latestVersionName,
                "app_version" to latestVersionCode,
                "new_package_name" to null,
                "splash_class_name" to null
            )
        )
    }

    private fun submitFeedback(body: JsonObject, header: (String) -> String?): Any {
        val content = body.requireStr("content")
        val email = body.str("email") ?: ""
        if (email.isNotEmpty() && !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw ApiError(1001, "invalid email")
        val userId = header("token")?.let { tokens[it] }
        feedback.add(obj("kind" to "feedback", "user_id" to userId, "content" to content, "email" to email, "time" to System.currentTimeMillis()))
        return obj("result" to "received #${feedback.count { it["kind"] == "feedback" }}")
    }

    private fun deepLink(body: JsonObject): Any {
        val link = body.requireStr("deep_link")
        val query = link.substringAfter('?', "").split('&').mapNotNull {
            val parts = it.split('=', limit = 2)
            if (parts.size == 2) parts[0] to URLDecoder.decode(parts[1], "UTF-8") else null
        }.toMap()
        val pages = ContentTables.deepLinkPages
        query["page_id"]?.toIntOrNull()?.takeIf { it in pages.values }?.let { return obj("page_id" to it) }
        val words = link.lowercase(Locale.ROOT).split(Regex("[^a-z]+"))
        val page = pages.entries.firstOrNull { it.key in words || (query["page"]?.lowercase(Locale.ROOT) == it.key) }
            ?: notFound("deep link page")
        return obj("page_id" to page.value)
    }

    private fun guideJson(g: GuideItem) = obj(
        "content" to g.content, "id" to g.id, "img_url" to media("img", "guide-${g.id}.png"),
        "order_num" to g.orderNum, "title" to g.title, "type" to g.type, "update_time" to ContentTables.UPDATE_TIME
    )

    private fun guideList(body: JsonObject): Any {
        val type = body.requireInt("type")
        return obj("list" to ContentTables.guides.filter { it.type == type }.sortedBy { it.orderNum }.map { guideJson(it) })
    }

    private fun guideDetail(body: JsonObject): Any {
        val id = body.requireInt("id")
        return obj("guide" to guideJson(ContentTables.guides.firstOrNull { it.id == id } ?: notFound("guide $id")))
    }

    private fun recipeJson(r: RecipeItem): Any {
        val foods = r.foods.map { f ->
            obj(
                "unit_index" to f.unitIndex,
                "value" to f.value,
                "food" to obj(
                    "brand_name" to "",
                    "description" to f.description,
                    "nutritional_contents" to obj("energy" to obj("value" to f.kcalPerUnit, "unit" to "kcal")),
                    "units" to f.units.mapIndexed { i, u ->
                        obj("index" to i, "value" to u.first, "unit" to u.second, "nutrition_multiplier" to u.third)
                    }
                )
            )
        }
        val calories = r.foods.sumOf { (it.value * it.kcalPerUnit).toDouble() }
        return obj(
            "id" to r.id,
            "name" to r.name,
            "desc" to r.desc,
            "icon_url" to media("img", "recipe-${r.id}.png"),
            "person_count" to r.personCount,
            "calories" to calories,
            "protein" to r.protein,
            "fat" to r.fat,
            "carbohydrates" to r.carbohydrates,
            "foods" to foods,
            "steps" to r.steps.mapIndexed { i, s -> obj("describe" to s, "index" to i + 1) },
            "nutritional_compositions" to listOf(
                obj("name" to "Energy", "value" to calories, "unit" to "kcal"),
                obj("name" to "Protein", "value" to r.protein, "unit" to "g"),
                obj("name" to "Fat", "value" to r.fat, "unit" to "g"),
                obj("name" to "Carbohydrates", "value" to r.carbohydrates, "unit" to "g"),
            )
        )
    }

    private fun recipeList(body: JsonObject): Any {
        val page = (body.int("page_no") ?: 1).coerceAtLeast(1)
        val size = (body.int("page_size") ?: RECIPE_PAGE_SIZE).coerceIn(1, 50)
        val all = ContentTables.recipes
        val from = (page - 1) * size
        val list = if (from < all.size) all.subList(from, minOf(all.size, from + size)) else emptyList()
        val next = if (from + size < all.size) page + 1 else page
        return obj("list" to list.map { recipeJson(it) }, "next_page_no" to next)
    }

    private fun breatheSounds() = obj(
        "breathe_sound_list" to ContentTables.breatheSounds.map { (type, seconds, name) ->
            obj("sound_effect_url" to media("audio", "breathe-$name-$seconds.wav"), "duration" to seconds, "type" to type)
        }
    )

    private fun soundEffects(body: JsonObject): Any {
        val category = body.requireInt("category_id")
        return obj("list" to ContentTables.sounds.filter { it.categoryId == category }.map { s ->
            obj(
                "category_id" to s.categoryId, "desc" to s.desc, "duration" to s.duration,
                "icon_url" to media("img", "sound-${s.id}.png"), "id" to s.id, "name" to s.name, "vip" to 0,
                "bg_url" to media("img", "sound-bg-${s.id}.png"), "url" to media("audio", "sound-${s.id}-${s.duration}.wav")
            )
        })
    }

    private fun articleJson(a: ArticleItem) = obj(
        "id" to a.id, "type" to a.type, "img_url" to media("img", "article-${a.id}.png"), "bg_rgb" to a.color,
        "title" to a.title, "content" to a.content.substringBefore(". ") + ".", "order_num" to a.orderNum,
        "update_time" to ContentTables.UPDATE_TIME, "quote" to a.quote
    )

    private fun articleDetail(body: JsonObject): Any {
        val id = body.requireInt("id")
        val a = ContentTables.articles.firstOrNull { it.id == id } ?: notFound("article $id")
        return obj("articles" to obj("id" to a.id, "type" to a.type, "content" to a.content, "update_time" to ContentTables.UPDATE_TIME, "quote" to a.quote))
    }

    // ---------------------------------------------------------------- content

    private fun dreamJson(d: DreamItem, detail: Boolean) = obj(
        "id" to d.id, "img_url" to media("img", "dream-${d.id}.png"), "title" to d.title,
        "content" to if (detail) d.content else null, "update_time" to ContentTables.UPDATE_TIME
    )

    private fun dreamDetail(body: JsonObject): Any {
        val id = body.long("id") ?: throw ApiError(1001, "id is required")
        return obj("dream_analysis" to dreamJson(ContentTables.dreams.firstOrNull { it.id == id } ?: notFound("dream $id"), true))
    }

    /** type 1 today, 2 tomorrow, 0 yesterday; constellation 1..12 (Aries..Pisces). */
    private fun horoscope(body: JsonObject): Any {
        val constellation = body.requireInt("constellation")
        val type = body.int("type") ?: 1
        if (constellation !in 1..12) notFound("constellation $constellation")
        if (type !in 0..2) throw ApiError(1001, "type must be 0, 1 or 2")
        val day = System.currentTimeMillis() / DAY_MS + (type - 1)
        val seed = abs((day * 31 + constellation * 17).toInt())
        val name = ContentTables.constellations[constellation - 1]
        val mood = ContentTables.horoscopeMoods[seed % ContentTables.horoscopeMoods.size]
        val health = ContentTables.horoscopeHealth[(seed / 7) % ContentTables.horoscopeHealth.size]
        val luck = 1 + (seed / 3) % 5
        val fmt = SimpleDateFormat("MMM d, yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return obj(
            "info" to obj(
                "constellation" to constellation,
                "content" to "$name: $mood $health Luck: $luck/5.",
                "day_text" to fmt.format(Date(day * DAY_MS)),
                "source" to "Local server",
                "link" to null
            )
        )
    }

    private fun moduleJson(m: QuizModule) = obj(
        "id" to m.id, "type" to m.type, "img_url" to media("img", "quiz-${m.id}.png"), "quote" to m.quote,
        "title" to m.title, "subtitle" to m.subtitle, "content" to m.content, "question_count" to m.questions.size,
        "cost_minute" to m.costMinute, "people_count" to m.peopleCount, "pay_status" to 0
    )

    private fun module(id: Int) = ContentTables.quizModules.firstOrNull { it.id == id } ?: notFound("quiz module $id")

    private fun questionList(body: JsonObject): Any {
        val m = module(body.requireInt("module_id"))
        return obj("list" to m.questions.map { q ->
            obj("id" to q.id, "content" to q.content, "list" to q.options.map { obj("idx" to it.idx, "content" to it.content) })
        })
    }

    private fun answerQuestion(body: JsonObject): Any {
        val m = module(body.requireInt("module_id"))
        val answers = body.get("list")?.takeIf { it.isJsonArray }?.asJsonArray ?: throw ApiError(1001, "list is required")
        val chosen = LinkedHashMap<Int, QuizOption>()
        for (a in answers) {
            val o = a.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError(1001, "answer must be an object")
            val qid = o.requireInt("id")
            val idx = o.requireInt("idx")
            val q = m.questions.firstOrNull { it.id == qid } ?: notFound("question $qid")
            chosen[qid] = q.options.firstOrNull { it.idx == idx } ?: throw ApiError(1001, "question $qid has no option $idx")
        }
        val missing = m.questions.count { it.id !in chosen }
        if (missing > 0) throw ApiError(1001, "$missing question(s) not answered")
        val img = media("img", "quiz-result-${m.id}.png")
        if (m.type == 1) return obj("result" to personalityResult(m, chosen, img))
        val score = chosen.values.sumOf { it.score }
        val max = m.questions.sumOf { q -> q.options.maxOf { it.score } }
        val ratio = score.toDouble() / max
        val (level, desc) = when {
            ratio < 0.25 -> "Low" to "Your answers point to few signs. Keep your healthy habits."
            ratio < 0.5 -> "Mild" to "Some signs show up. Watch them over the next weeks."
            ratio < 0.75 -> "Moderate" to "Several signs show up. Talking to a doctor is a good idea."
            else -> "High" to "Many signs show up. Please see a doctor soon."
        }
        return obj(
            "result" to obj(
                "score" to "$score",
                "achievement" to score * 100 / max,
                "test_conclusion" to "$level (${m.title})",
                "test_desc" to desc,
                "img_url" to img,
                "personality" to null,
                "feature" to null,
                "analysis" to listOf(
                    obj("tip" to level, "tip_title" to "Your score", "tip_desc" to "You scored $score of $max points."),
                    obj("tip" to "Next", "tip_title" to "What to do", "tip_desc" to desc),
                )
            )
        )
    }

    private fun personalityResult(m: QuizModule, chosen: Map<Int, QuizOption>, img: String): Any {
        val letters = StringBuilder()
        val analysis = ArrayList<Any>()
        for (dim in listOf("EI", "SN", "TF", "JP")) {
            val qs = m.questions.filter { it.dimension == dim }
            val second = qs.count { chosen[it.id]?.idx == 1 }
            val letter = if (second * 2 > qs.size) dim[1] else dim[0]
            letters.append(letter)
            analysis.add(obj("tip" to letter.toString(), "tip_title" to dim, "tip_desc" to "${qs.size - second} of ${qs.size} answers for ${dim[0]}, $second for ${dim[1]}."))
        }
        val type = letters.toString()
        return obj(
            "score" to type,
            "test_conclusion" to "Your type is $type",
            "test_desc" to "${if (type[0] == 'E') "Outgoing" else "Reflective"}, ${if (type[1] == 'S') "practical" else "imaginative"}, " +
                "${if (type[2] == 'T') "logical" else "warm-hearted"} and ${if (type[3] == 'J') "organised" else "flexible"}.",
            "img_url" to img,
            "personality" to type,
            "feature" to if (type[3] == 'J') "Likes plans and clear goals" else "Likes to keep options open",
            "analysis" to analysis
        )
    }

    private fun storyList(body: JsonObject): Any {
        val type = body.int("type") ?: 0
        return obj("list" to ContentTables.stories.filter { type == 0 || it.type == type }.map { s ->
            obj(
                "id" to s.id, "img_url" to media("img", "story-${s.id}.png"), "name" to s.name, "author" to s.author,
                "introduce" to s.introduce, "chapter_count" to s.chapters.size
            )
        })
    }

    private fun chapterList(body: JsonObject): Any {
        val id = body.requireInt("story_id")
        val s = ContentTables.stories.firstOrNull { it.id == id } ?: notFound("story $id")
        return obj("list" to s.chapters.mapIndexed { i, (title, ms) ->
            obj("idx" to i + 1, "sound_url" to media("audio", "story-${s.id}-${i + 1}-${ms / 1000}.wav"), "title" to title, "duration" to ms)
        })
    }

    private fun faqList(body: JsonObject): Any {
        val type = body.int("type") ?: 0
        return obj("list" to ContentTables.faqs.filter { it.type == type }.sortedBy { it.orderNum }.map {
            obj("id" to it.id, "type" to it.type, "content" to it.content, "update_time" to ContentTables.UPDATE_TIME.toLong(), "order_num" to it.orderNum)
        })
    }

    /** A plain stand-in for the chat answer: built from the question's topic words. */
    private fun doAsk(body: JsonObject): Any {
        val question = body.str("ask_content")?.trim()?.takeIf { it.isNotEmpty() } ?: body.requireStr("askContent")
        val q = question.lowercase(Locale.ROOT)
        val topic = when {
            "pressure" in q -> "Blood pressure below 120/80 mmHg is usually seen as normal. Measure at the same time each day, seated and rested."
            "heart" in q || "pulse" in q -> "A resting heart rate of 60 to 100 beats a minute is common for adults. Regular exercise and good sleep lower it."
            "sugar" in q || "glucose" in q -> "Blood sugar usually stays below 140 mg/dL two hours after a meal. Fibre and a short walk after eating help."
            "sleep" in q -> "Most adults need seven to nine hours of sleep. A fixed bedtime and a dark, cool room help."
            else -> "I can help with blood pressure, heart rate, blood sugar and sleep questions."
        }
        val answer = "You asked: \"$question\". $topic This is general information, not a diagnosis."
        val previous = body.str("context") ?: ""
        val context = (previous + "\nQ: " + question).takeLast(2000).trimStart()
        return obj("answer" to answer, "context" to context, "timestamp" to System.currentTimeMillis())
    }

    private fun torviMexFeedback(body: JsonObject, header: (String) -> String?): Any? {
        val content = body.requireStr("content")
        feedback.add(obj("kind" to "chat_feedback", "user_id" to header("token")?.let { tokens[it] }, "content" to content, "time" to System.currentTimeMillis()))
        return obj("result" to "received")
    }

    // ---------------------------------------------------------------- news

    private fun newsJson(n: NewsItem, full: Boolean) = obj(
        "news_id" to n.id,
        "media_id" to (abs(n.media.hashCode()) % 1000).toLong(),
        "publish_time" to (System.currentTimeMillis() / HOUR_MS - n.hoursAgo) * HOUR_MS,
        "link_url" to "$url/news/${n.id}",
        "title" to n.title,
        "org_img_url" to media("img", "news-${n.id}.png"),
        "img_url" to media("img", "news-${n.id}.png"),
        "thumbnail_url" to media("img", "news-thumb-${n.id}.png"),
        "content" to if (full) n.content else n.content.substringBefore(". ") + ".",
        "media_name" to n.media,
        "media_icon" to media("img", "media-${abs(n.media.hashCode()) % 1000}.png"),
        "content_total_length" to n.content.length,
        "type" to 0,
        "author" to n.author,
        "category_id" to n.categoryId,
        "is_hot" to n.isHot,
        "hot_word_flag" to 0,
        "tags" to n.tags,
        "is_topic" to 0,
        "comment_count" to 0,
        "commentator_list" to emptyList<Any>()
    )

    private val newestFirst get() = ContentTables.news.sortedBy { it.hoursAgo }

    /** Pages a list by the opaque token (the next offset); the answer's token is "" once all is served. */
    private fun page(list: List<NewsItem>, token: String?, size: Int): Any {
        val from = when {
            token.isNullOrEmpty() -> 0
            token.startsWith("n") && token.drop(1).toIntOrNull() != null -> token.drop(1).toInt().coerceAtLeast(0)
            else -> throw ApiError(1001, "invalid token")
        }
        val part = if (from < list.size) list.subList(from, minOf(list.size, from + size)) else emptyList()
        val next = from + part.size
        return obj("token" to if (next < list.size) "n$next" else "", "list" to part.map { newsJson(it, false) })
    }

    private fun newsInfo(body: JsonObject): Any {
        val id = body.long("news_id") ?: throw ApiError(1001, "news_id is required")
        return obj("news_info" to newsJson(ContentTables.news.firstOrNull { it.id == id } ?: notFound("news $id"), true))
    }

    private fun searchNews(body: JsonObject): Any {
        val top = body.int("top_category_id")
        val keyword = body.str("key_word")?.trim()?.lowercase(Locale.ROOT)
        val list = newestFirst.filter { top == null || top == 0 || it.topCategory == top }
            .filter { keyword.isNullOrEmpty() || keyword in it.title.lowercase(Locale.ROOT) || keyword in it.content.lowercase(Locale.ROOT) || keyword in it.tags }
        return page(list, body.str("token"), NEWS_PAGE_SIZE)
    }

    private fun recommendNews(body: JsonObject): Any {
        val count = body.int("type")?.takeIf { it > 0 }?.coerceAtMost(20) ?: NEWS_PAGE_SIZE
        val top = body.int("top_category_id")
        val category = body.int("category_id")?.toString()
        val list = newestFirst.filter { top == null || it.topCategory == top }
            .filter { category == null || it.categoryId == category }
            .sortedByDescending { it.isHot }
        return page(list, body.str("token"), count)
    }

    private fun newsForPush(body: JsonObject): Any {
        val type = body.int("type") ?: 0
        val list = newestFirst.filter { type == 0 || type == 2 || it.topCategory == type }
        return page(list, body.str("token"), PUSH_PAGE_SIZE)
    }

    // ---------------------------------------------------------------- weather

    private fun cityJson(c: CityItem) = obj(
        "name" to c.name, "name_ascii" to c.nameAscii, "lat" to c.lat, "lon" to c.lon,
        "admin_name" to c.adminName, "admin_name_ascii" to c.adminName
    )

    /** The city of the caller's country (base header) or time zone, else the first one. */
    private fun cityLocation(body: JsonObject, header: (String) -> String?): Any {
        val base = baseHeader(header)
        val country = body.str("iso") ?: base?.str("country")
        val offset = TimeZone.getDefault().rawOffset / 1000
        val city = ContentTables.cities.firstOrNull { country != null && it.country.equals(country, true) }
            ?: ContentTables.cities.firstOrNull { it.timezoneSec == offset }
            ?: ContentTables.cities.first()
        return obj("city" to cityJson(city))
    }

    private fun nearestCity(body: JsonObject): CityItem {
        val name = body.str("city_name_ascii")
        val lat = body.double("lat")
        val lon = body.double("lon")
        ContentTables.cities.firstOrNull { name != null && it.nameAscii.equals(name, true) }?.let { return it }
        if (lat == null || lon == null || (lat == 0.0 && lon == 0.0)) notFound("city ${name ?: ""}".trim())
        return ContentTables.cities.minBy { sqrt((it.lat - lat) * (it.lat - lat) + (it.lon - lon) * (it.lon - lon)) }
    }

    /** In Fahrenheit, as the app reads it (the tables' base temperatures are Celsius). */
    private fun temperature(c: CityItem, epochSec: Long): Double {
        val localHour = ((epochSec + c.timezoneSec) % 86400) / 3600.0
        val day = (epochSec + c.timezoneSec) / 86400
        val dayShift = ((abs((day * 7919 + c.nameAscii.hashCode()).toInt()) % 70) - 35) / 10.0
        return (c.baseTemp + dayShift + 5 * sin((localHour - 9) / 24 * 2 * PI)) * 9 / 5 + 32
    }

    private fun weatherInfo(c: CityItem, epochSec: Long, daily: Boolean): Any {
        val temp = temperature(c, epochSec)
        val dayStart = (epochSec + c.timezoneSec) / 86400 * 86400 - c.timezoneSec
        val temps = (0 until 24).map { temperature(c, dayStart + it * 3600L) }
        val seed = abs((epochSec / 3600 * 31 + c.nameAscii.hashCode()).toInt())
        val kinds = listOf(Triple(800, "Clear", "01d"), Triple(801, "Clouds", "02d"), Triple(500, "Rain", "10d"), Triple(803, "Clouds", "04d"))
        val kind = kinds[(if (daily) seed / 24 else seed) % kinds.size]
        val humidity = 40 + seed % 50
        return obj(
            "dt" to epochSec,
            "main" to obj(
                "temp" to round1(if (daily) temps.average() else temp),
                "feels_like" to round1(temp - (seed % 30) / 10.0),
                "temp_min" to round1(temps.min()),
                "temp_max" to round1(temps.max()),
                "humidity" to humidity,
                "pressure" to 1000 + seed % 30,
                "aqi" to 1 + seed % 5
            ),
            "weather" to obj("id" to kind.first, "main" to kind.second, "description" to kind.second.lowercase(Locale.ROOT), "icon" to kind.third),
            "wind" to obj("speed" to round1(1 + (seed % 80) / 10.0), "deg" to (seed.toLong() * 37 % 360).toDouble()),
            "visibility" to 10000,
            "sunrise" to dayStart + 6 * 3600 + (c.lat.roundToInt() % 7) * 600,
            "sunset" to dayStart + 18 * 3600 - (c.lat.roundToInt() % 7) * 600 + (cos(c.lat) * 600).toLong()
        )
    }

    private fun round1(v: Double) = (v * 10).roundToInt() / 10.0

    private fun weatherCurrent(body: JsonObject): Any {
        val c = nearestCity(body)
        return obj("timezone" to c.timezoneSec, "current" to weatherInfo(c, System.currentTimeMillis() / 1000, false))
    }

    private fun weatherDetail(body: JsonObject): Any {
        val c = nearestCity(body)
        val now = System.currentTimeMillis() / 1000
        val hour = now / 3600 * 3600
        val today = (0 until 24).map { weatherInfo(c, hour + it * 3600L, false) }
        val dayStart = (now + c.timezoneSec) / 86400 * 86400 - c.timezoneSec
        val next = (1..7).map { weatherInfo(c, dayStart + it * 86400L + 12 * 3600, true) }
        return obj("detail" to obj("timezone" to c.timezoneSec, "current" to weatherInfo(c, now, false), "todayList" to today, "nextList" to next))
    }

    /** GET /news/<id>: the news item's original page (its link_url). */
    private fun serveNewsPage(exchange: HttpExchange, id: Long?) {
        val n = ContentTables.news.firstOrNull { it.id == id }
            ?: return send(exchange, 404, "text/plain", "not found".toByteArray())
        fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        val html = "<html><head><meta charset=\"utf-8\"><title>${esc(n.title)}</title></head><body>" +
            "<h1>${esc(n.title)}</h1><p><i>${esc(n.media)} - ${esc(n.author)}</i></p><p>${esc(n.content)}</p></body></html>"
        send(exchange, 200, "text/html;charset=utf-8", html.toByteArray(Charsets.UTF_8))
    }

    // ---------------------------------------------------------------- generated media

    /** GET /media/img/<name>.png gives a plain picture, /media/audio/<name>-<seconds>.wav a soft tone. */
    private fun serveMedia(exchange: HttpExchange, name: String) {
        val hash = abs(name.hashCode())
        when {
            name.endsWith(".png") -> {
                val image = BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB)
                val g = image.createGraphics()
                g.color = Color.getHSBColor((hash % 360) / 360f, 0.35f, 0.9f)
                g.fillRect(0, 0, 320, 180)
                g.dispose()
                val out = ByteArrayOutputStream()
                ImageIO.write(image, "png", out)
                send(exchange, 200, "image/png", out.toByteArray())
            }
            name.endsWith(".wav") -> {
                val seconds = name.removeSuffix(".wav").substringAfterLast('-').toIntOrNull()?.coerceIn(1, 30) ?: 5
                send(exchange, 200, "audio/wav", tone(220.0 + hash % 220, seconds))
            }
            else -> send(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun tone(freq: Double, seconds: Int): ByteArray {
        val rate = 8000
        val samples = rate * seconds
        val buf = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buf.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        buf.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        buf.put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) {
            val envelope = minOf(1.0, i / 800.0, (samples - i) / 800.0)
            buf.putShort((sin(2 * PI * freq * i / rate) * 6000 * envelope).toInt().toShort())
        }
        return buf.array()
    }

    companion object {
        private const val DAY_MS = 86_400_000L
        private const val HOUR_MS = 3_600_000L
        private const val RECIPE_PAGE_SIZE = 2
        private const val NEWS_PAGE_SIZE = 4
        private const val PUSH_PAGE_SIZE = 3
    }
}

/** Starts the local server on port 8080 (or args[0]) and blocks. */
fun main(args: Array<String>) {
    val server = LocalApiServer(args.firstOrNull()?.toIntOrNull() ?: 8080).start()
    println("Local API server at ${server.url}")
    Thread.currentThread().join()
}
