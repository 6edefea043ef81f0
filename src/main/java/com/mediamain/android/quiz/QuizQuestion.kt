/*
 * One quiz question: its title, option texts and expected answer.
 */
package com.mediamain.android.quiz

data class QuizQuestion(val title: String, val options: List<String>, val answer: String)
