package notice

import androidx.lifecycle.MutableLiveData
import com.bp.healthtracker.db.entity.TorviMexFaqEntity

/**
 * Events of a FAQ list: a question tapped (faqClickEvent and clickEvent carry the entry) and the
 * question text picked in the FAQ sheet (selectedFaq).
 */
class FaqModel {
    val faqClickEvent = MutableLiveData<TorviMexFaqEntity>()
    val clickEvent = MutableLiveData<TorviMexFaqEntity>()
    val selectedFaq = MutableLiveData<String>()
}
