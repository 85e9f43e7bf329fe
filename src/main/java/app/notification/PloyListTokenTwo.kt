package app.notification

import com.bp.healthtracker.notification.model.Ploy
import reflection.GenericTypeHolder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Subclassing records CopyOnWriteArrayList<Ploy> in the supertype, readable at runtime despite
 * erasure.
 */
class PloyListTokenTwo: GenericTypeHolder<CopyOnWriteArrayList<Ploy>>()
