package news

import com.bp.healthtracker.network.entity.resp.QuizModuleList
import oa.a_2

/**
 * As a subclass, it keeps ArrayList<QuizModuleList> in its generic supertype, which stays readable
 * at runtime despite erasure.
 */
class QuizModuleListTypeToken : a_2<ArrayList<QuizModuleList>>()
