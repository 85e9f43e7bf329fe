package app.notification

import com.bp.healthtracker.notification.model.Ploy
import java.util.concurrent.CopyOnWriteArrayList
import oa.a_2

/**
 * Concrete subclass fixing the type argument to CopyOnWriteArrayList<Ploy>.
 */
class PloyListTypeToken : a_2<CopyOnWriteArrayList<Ploy>>()
