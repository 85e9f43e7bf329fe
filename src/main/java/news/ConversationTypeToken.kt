package news

import oa.a_2

/**
 * Empty subclass; its type argument PushBean matches the other PushBean tokens.
 */
class ConversationTypeToken : a_2<PushBean>()
