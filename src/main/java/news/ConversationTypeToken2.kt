package news

import oa.a_2

/**
 * Same type argument as ConversationTypeToken, but a separate class.
 */
class ConversationTypeToken2 : a_2<PushBean>()
