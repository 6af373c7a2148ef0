package extensions

/** Logical implication: false only when the condition holds and the consequence does not. */
fun implies(condition: Boolean, consequence: Boolean): Boolean = !condition || consequence
