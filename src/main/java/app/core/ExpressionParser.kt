/*
 * Reads an arithmetic expression for the assistant's calculator, from position pos on: numbers
 * (with a decimal point and an exponent), + - * / % and ^ (right-associative), unary signs and
 * parentheses, with spaces anywhere between. Each parse method consumes what it reads and leaves
 * pos after it; an unexpected character throws with its position.
 */
package app.core

import kotlin.math.pow

class ExpressionParser(private val text: String, @JvmField var pos: Int) {
    fun skipWhitespace() {
        while (pos < text.length && text[pos].isWhitespace()) pos++
    }

    private fun take(ch: Char): Boolean {
        skipWhitespace()
        if (pos < text.length && text[pos] == ch) {
            pos++
            return true
        }
        return false
    }

    fun parseExpression(): Double {
        var value = parseTerm()
        while (true) {
            value = when {
                take('+') -> value + parseTerm()
                take('-') -> value - parseTerm()
                else -> return value
            }
        }
    }

    private fun parseTerm(): Double {
        var value = parseFactor()
        while (true) {
            value = when {
                take('*') -> value * parseFactor()
                take('/') -> value / parseFactor()
                take('%') -> value % parseFactor()
                else -> return value
            }
        }
    }

    private fun parseFactor(): Double {
        if (take('+')) return parseFactor()
        if (take('-')) return -parseFactor()
        val base = parsePrimary()
        return if (take('^')) base.pow(parseFactor()) else base
    }

    private fun parsePrimary(): Double {
        if (take('(')) {
            val value = parseExpression()
            if (!take(')')) error("Expected ')' at position $pos")
            return value
        }
        skipWhitespace()
        val start = pos
        while (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) pos++
        if (pos < text.length && start < pos && (text[pos] == 'e' || text[pos] == 'E')) {
            val mark = pos
            pos++
            if (pos < text.length && (text[pos] == '+' || text[pos] == '-')) pos++
            if (pos < text.length && text[pos].isDigit()) {
                while (pos < text.length && text[pos].isDigit()) pos++
            } else {
                pos = mark
            }
        }
        if (start == pos) error("Unexpected character at position $pos")
        return text.substring(start, pos).toDoubleOrNull() ?: error("Bad number at position $start")
    }
}
