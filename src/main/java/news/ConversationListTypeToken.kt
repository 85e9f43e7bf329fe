package news

import oa.a_2

/**
 * Empty subclass whose only content is the type argument PushBean.
 */
class ConversationListTypeToken : a_2<PushBean>()
