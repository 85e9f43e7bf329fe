/*
 * Stand-in for the app's own servers: the built-in content tables the local replacement server
 * (LocalApiServer) answers from. A few items per kind, built in code; media URLs point at the
 * server's own /media/ paths, which it generates on request.
 */
package localserver

internal typealias Json = LinkedHashMap<String, Any?>

internal fun obj(vararg pairs: Pair<String, Any?>): Json = linkedMapOf(*pairs)

internal class NewsItem(
    val id: Long,
    val topCategory: Int,
    val categoryId: String,
    val title: String,
    val content: String,
    val media: String,
    val author: String,
    val hoursAgo: Int,
    val isHot: Int,
    val tags: String,
)

internal class RecipeFood(val description: String, val unitIndex: Int, val value: Float, val kcalPerUnit: Float, val units: List<Triple<Float, String, Float>>)

internal class RecipeItem(
    val id: Int,
    val name: String,
    val desc: String,
    val personCount: String,
    val protein: Double,
    val fat: Double,
    val carbohydrates: Double,
    val foods: List<RecipeFood>,
    val steps: List<String>,
)

internal class QuizOption(val idx: Int, val content: String, val score: Int)
internal class QuizQuestion(val id: Int, val content: String, val options: List<QuizOption>, val dimension: String = "")
internal class QuizModule(
    val id: Int,
    val type: Int,
    val title: String,
    val subtitle: String,
    val content: String,
    val quote: String,
    val costMinute: Int,
    val peopleCount: Int,
    val questions: List<QuizQuestion>,
)

internal class StoryItem(val id: Int, val type: Int, val name: String, val author: String, val introduce: String, val chapters: List<Pair<String, Long>>)
internal class ArticleItem(val id: Int, val type: Int, val title: String, val color: String, val orderNum: Int, val quote: String, val content: String)
internal class GuideItem(val id: Int, val type: Int, val title: String, val orderNum: Int, val content: String)
internal class DreamItem(val id: Long, val title: String, val content: String)
internal class SoundItem(val id: Int, val categoryId: Int, val name: String, val desc: String, val duration: Int)
internal class FaqItem(val id: Int, val type: Int, val orderNum: Int, val content: String)
internal class CityItem(
    val name: String,
    val nameAscii: String,
    val lat: Double,
    val lon: Double,
    val adminName: String,
    val country: String,
    val timezoneSec: Int,
    val baseTemp: Double,
)

internal object ContentTables {

    /** Fixed point for "update_time" values (2024-01-01T00:00:00Z, epoch seconds). */
    const val UPDATE_TIME = 1704067200

    val news = listOf(
        NewsItem(1001, 1, "1301", "Small daily walks linked to steadier blood pressure",
            "Researchers followed adults who added two short walks a day. After twelve weeks most of them showed lower average readings. Regular movement helps the vessels stay flexible.",
            "Health Weekly", "A. Rivera", 2, 1, "blood pressure,walking"),
        NewsItem(1002, 1, "1302", "How much salt is too much?",
            "Most adults eat far more salt than they need. Cutting back on processed food is the simplest way to lower the intake and ease the load on the heart.",
            "Nutrition Today", "L. Chen", 5, 0, "salt,diet"),
        NewsItem(1003, 1, "1303", "Sleep and heart rate: what the night tells you",
            "A resting heart rate that drops during sleep is a good sign. Irregular sleep, late caffeine and alcohol keep the rate high through the night.",
            "Sleep Journal", "M. Okafor", 9, 0, "sleep,heart rate"),
        NewsItem(1004, 1, "1301", "Measuring at home: five tips for a correct reading",
            "Sit still for five minutes, keep the arm at heart level, use the right cuff size, do not talk, and take two readings a minute apart.",
            "Health Weekly", "A. Rivera", 20, 1, "blood pressure,measurement"),
        NewsItem(1005, 0, "2001", "City opens new riverside running track",
            "The six kilometre track along the river opened this weekend, with lighting for evening runners and water points every kilometre.",
            "Local Times", "J. Patel", 3, 0, "city,running"),
        NewsItem(1006, 0, "2002", "Weekend weather brings mild temperatures",
            "Forecasters expect a calm and mild weekend with light winds, a good chance for outdoor activities.",
            "Local Times", "R. Novak", 7, 0, "weather"),
        NewsItem(1007, 1, "1304", "Blood sugar after meals: why timing matters",
            "A short walk after a meal helps muscles take up glucose and flattens the rise in blood sugar.",
            "Nutrition Today", "L. Chen", 30, 0, "blood sugar,diet"),
        NewsItem(1008, 0, "2003", "Community garden harvest festival this Saturday",
            "Volunteers will share vegetables grown in the community garden and hold cooking demonstrations for families.",
            "Local Times", "J. Patel", 40, 0, "community"),
    )

    val recipes = listOf(
        RecipeItem(1, "Oat porridge with berries", "A warm, fibre-rich breakfast.", "2.0", 14.0, 8.0, 62.0,
            listOf(
                RecipeFood("Rolled oats", 0, 1.0f, 150f, listOf(Triple(80f, "g", 1f), Triple(1f, "cup", 1f))),
                RecipeFood("Low-fat milk", 0, 2.0f, 100f, listOf(Triple(200f, "ml", 1f))),
                RecipeFood("Mixed berries", 0, 1.0f, 45f, listOf(Triple(100f, "g", 1f))),
            ),
            listOf("Bring the milk to a simmer.", "Stir in the oats and cook for five minutes.", "Top with the berries.", "Serve warm.")),
        RecipeItem(2, "Grilled salmon with greens", "Omega-3 rich dinner for two.", "2.0", 46.0, 22.0, 10.0,
            listOf(
                RecipeFood("Salmon fillet", 0, 2.0f, 230f, listOf(Triple(120f, "g", 1f))),
                RecipeFood("Spinach", 0, 1.0f, 25f, listOf(Triple(100f, "g", 1f))),
                RecipeFood("Olive oil", 0, 1.0f, 120f, listOf(Triple(1f, "tbsp", 1f))),
            ),
            listOf("Heat the grill.", "Brush the salmon with oil.", "Grill for four minutes a side.", "Wilt the spinach and serve.")),
        RecipeItem(3, "Lentil soup", "A filling soup that keeps well.", "4.0", 18.0, 4.0, 40.0,
            listOf(
                RecipeFood("Red lentils", 0, 1.0f, 350f, listOf(Triple(100f, "g", 1f))),
                RecipeFood("Carrot", 0, 2.0f, 25f, listOf(Triple(1f, "piece", 1f))),
                RecipeFood("Vegetable stock", 0, 1.0f, 15f, listOf(Triple(1f, "l", 1f))),
            ),
            listOf("Chop the carrots.", "Simmer the lentils in the stock for twenty minutes.", "Add the carrots and cook ten minutes more.", "Blend until smooth.")),
        RecipeItem(4, "Chickpea salad", "Quick lunch with plant protein.", "1.5", 15.0, 9.0, 35.0,
            listOf(
                RecipeFood("Chickpeas", 0, 1.0f, 160f, listOf(Triple(120f, "g", 1f))),
                RecipeFood("Cucumber", 0, 1.0f, 15f, listOf(Triple(1f, "piece", 1f))),
            ),
            listOf("Rinse the chickpeas.", "Dice the cucumber.", "Mix with lemon juice and herbs.")),
        RecipeItem(5, "Baked apple", "A light dessert without added sugar.", "1.0", 1.0, 0.5, 28.0,
            listOf(RecipeFood("Apple", 0, 1.0f, 95f, listOf(Triple(1f, "piece", 1f)))),
            listOf("Core the apple.", "Sprinkle with cinnamon.", "Bake at 180 degrees for twenty-five minutes.")),
    )

    private fun yesNo(id: Int, text: String, dim: String = "") =
        QuizQuestion(id, text, listOf(QuizOption(0, "No", 0), QuizOption(1, "Yes", 1)), dim)

    private fun frequency(id: Int, text: String) = QuizQuestion(
        id, text, listOf(
            QuizOption(0, "Not at all", 0), QuizOption(1, "Several days", 1),
            QuizOption(2, "More than half the days", 2), QuizOption(3, "Nearly every day", 3)
        )
    )

    private fun pick(id: Int, text: String, dim: String, first: String, second: String) =
        QuizQuestion(id, text, listOf(QuizOption(0, first, 0), QuizOption(1, second, 1)), dim)

    val quizModules = listOf(
        QuizModule(1, 1, "Personality Test", "Find your type", "Eight short questions about how you think and act.",
            "Know yourself.", 3, 12840, listOf(
                pick(101, "After a busy week you recharge by...", "EI", "Meeting friends", "Time alone"),
                pick(102, "In a group you usually...", "EI", "Speak up first", "Listen first"),
                pick(103, "You trust more...", "SN", "Facts and details", "Ideas and patterns"),
                pick(104, "When learning you prefer...", "SN", "Step-by-step examples", "The big picture"),
                pick(105, "Decisions are best made by...", "TF", "Logic", "Feelings"),
                pick(106, "In an argument you value...", "TF", "Being right", "Keeping the peace"),
                pick(107, "Your plans are usually...", "JP", "Fixed in advance", "Open until the last minute"),
                pick(108, "Your desk is...", "JP", "Tidy", "Creative chaos"),
            )),
        QuizModule(2, 2, "Mood Check", "Over the last two weeks", "Five questions about your mood.",
            "It is fine to ask for help.", 2, 9310, listOf(
                frequency(201, "Little interest or pleasure in doing things"),
                frequency(202, "Feeling down or hopeless"),
                frequency(203, "Trouble sleeping or sleeping too much"),
                frequency(204, "Feeling tired or having little energy"),
                frequency(205, "Trouble concentrating"),
            )),
        QuizModule(4, 4, "Sleep Quality Check", "Over the last month", "Four questions about your nights.",
            "Good sleep is a habit.", 2, 7720, listOf(
                frequency(401, "Difficulty falling asleep"),
                frequency(402, "Waking up during the night"),
                frequency(403, "Waking up too early"),
                frequency(404, "Feeling unrested during the day"),
            )),
        QuizModule(5, 5, "Snoring and Breathing Check", "Yes or no", "Four questions about breathing at night.",
            "Breathe easy.", 1, 5105, listOf(
                yesNo(501, "Do you snore loudly?"),
                yesNo(502, "Do you often feel tired during the day?"),
                yesNo(503, "Has anyone seen you stop breathing in your sleep?"),
                yesNo(504, "Do you have high blood pressure?"),
            )),
    )

    val stories = listOf(
        StoryItem(1, 0, "The Quiet Lighthouse", "E. Marsh", "A keeper and the sea on a calm night.",
            listOf("The lamp" to 6000L, "The tide" to 6000L, "Morning" to 6000L)),
        StoryItem(2, 0, "Forest of Soft Rain", "K. Ito", "A walk through a forest as rain begins.",
            listOf("First drops" to 6000L, "Under the pines" to 6000L)),
        StoryItem(3, 1, "The Sleepy Fox", "P. Adler", "A short tale for children at bedtime.",
            listOf("The den" to 6000L, "Counting stars" to 6000L, "Dreams" to 6000L, "Sunrise" to 6000L)),
    )

    val articles = listOf(
        ArticleItem(1, 1, "What the two numbers mean", "#FFB3C6", 1, "Know your numbers.",
            "The upper number is the pressure while the heart beats; the lower one is the pressure between beats. Both matter."),
        ArticleItem(2, 1, "Why readings change during the day", "#B3D9FF", 2, "Pressure follows your day.",
            "Pressure is usually lowest at night and rises in the morning. Stress, caffeine and exercise raise it for a while."),
        ArticleItem(3, 2, "Heart rate basics", "#C6F0C2", 3, "A calm heart is a strong heart.",
            "A resting heart rate between 60 and 100 beats a minute is common for adults. Regular exercise lowers it."),
        ArticleItem(4, 3, "Understanding blood sugar", "#FFE0A3", 4, "Balance every meal.",
            "Blood sugar rises after meals and falls as the body uses it. Fibre and movement help keep the curve gentle."),
    )

    val guides = listOf(
        GuideItem(1, 1, "Keep a regular bedtime", 1, "Going to bed and getting up at the same time every day sets the body clock."),
        GuideItem(2, 1, "Make the bedroom dark and cool", 2, "A dark, quiet room at around 18 degrees helps you fall asleep faster."),
        GuideItem(3, 1, "Put the screens away", 3, "Bright screens delay sleep. Stop using them thirty minutes before bed."),
        GuideItem(4, 2, "Is it normal to wake at night?", 1, "Short awakenings are normal. Most people do not remember them."),
        GuideItem(5, 2, "How long should a nap be?", 2, "Twenty minutes refreshes without making you groggy."),
        GuideItem(6, 2, "Does a late coffee matter?", 3, "Caffeine stays in the body for hours; keep the last cup before early afternoon."),
    )

    val dreams = listOf(
        DreamItem(1, "Falling", "Dreams of falling often come in times of change or worry. They may point to a wish for more control."),
        DreamItem(2, "Flying", "Flying dreams are often linked to freedom and confidence, or to a wish to rise above a problem."),
        DreamItem(3, "Water", "Calm water may reflect peace of mind; rough water can reflect strong feelings that want attention."),
        DreamItem(4, "Being chased", "Being chased can mirror avoiding something in waking life; facing it in the dream often brings relief."),
    )

    /** Sound categories as the app numbers them: 1 soothing, 2 noise, 3 ASMR, 4 story. */
    val sounds = listOf(
        SoundItem(1, 1, "Gentle Piano", "Slow piano for winding down", 5),
        SoundItem(2, 1, "Ocean Waves", "Waves on a sandy beach", 5),
        SoundItem(3, 2, "White Noise", "Even noise to mask sounds", 5),
        SoundItem(4, 2, "Brown Noise", "Deep, soft noise", 5),
        SoundItem(5, 3, "Page Turning", "Quiet rustle of paper", 5),
        SoundItem(6, 3, "Soft Tapping", "Light tapping on wood", 5),
        SoundItem(7, 4, "Night Story", "A calm story read aloud", 5),
    )

    /** Breathing cues: 1 inhale, 2 hold, 3 exhale (duration in seconds). */
    val breatheSounds = listOf(Triple(1, 4, "inhale"), Triple(2, 7, "hold"), Triple(3, 8, "exhale"))

    /** Type 2: the AI doctor's questions (the only FAQ type the app asks for). */
    val faqs = listOf(
        FaqItem(1, 2, 1, "What is a normal blood pressure?"),
        FaqItem(2, 2, 2, "How can I lower my heart rate?"),
        FaqItem(3, 2, 3, "What should my blood sugar be after a meal?"),
        FaqItem(4, 2, 4, "How many hours of sleep do I need?"),
        FaqItem(5, 2, 5, "Why do I wake up tired?"),
    )

    val cities = listOf(
        CityItem("London", "London", 51.5072, -0.1276, "England", "GB", 0, 12.0),
        CityItem("New York", "New York", 40.7128, -74.0060, "New York", "US", -5 * 3600, 14.0),
        CityItem("Berlin", "Berlin", 52.5200, 13.4050, "Berlin", "DE", 3600, 11.0),
        CityItem("São Paulo", "Sao Paulo", -23.5505, -46.6333, "São Paulo", "BR", -3 * 3600, 22.0),
        CityItem("Tokyo", "Tokyo", 35.6762, 139.6503, "Tokyo", "JP", 9 * 3600, 16.0),
        CityItem("Sydney", "Sydney", -33.8688, 151.2093, "New South Wales", "AU", 10 * 3600, 19.0),
    )

    val constellations = listOf(
        "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
        "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"
    )

    val horoscopeMoods = listOf(
        "Your energy is high; use it for something you have put off.",
        "A calm day: good for rest and small routines.",
        "Someone close may need your patience today.",
        "Ideas come easily; write them down before they fade.",
        "Take care not to overdo it; a short walk will clear your head.",
        "A good day to plan meals and sleep for the week ahead.",
        "Small steps add up; keep your healthy habits going.",
    )

    val horoscopeHealth = listOf(
        "Drink enough water and watch the salt.",
        "Go to bed half an hour earlier tonight.",
        "Stretch your back and shoulders between tasks.",
        "Measure your blood pressure at the same time as yesterday.",
        "Choose vegetables for one extra meal.",
    )

    /** Deep-link page names and the page ids the server hands out for them. */
    val deepLinkPages = linkedMapOf(
        "news" to 1, "recipe" to 2, "horoscope" to 3, "quiz" to 4, "story" to 5, "weather" to 6, "sleep" to 7, "dream" to 8
    )

    /** Goods offered for sale (the purchase itself goes through the billing client). */
    val goods = listOf(
        obj("product_id" to "premium_monthly", "product_type" to 1, "month_type" to 1, "name" to "Premium monthly", "price" to 4.99, "currency" to "USD", "formatted_price" to "\$4.99"),
        obj("product_id" to "premium_yearly", "product_type" to 1, "month_type" to 12, "name" to "Premium yearly", "price" to 29.99, "currency" to "USD", "formatted_price" to "\$29.99"),
    )
}
