/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package com.zm.gameproverb.ui.game

import androidx.lifecycle.ViewModel

class GameViewModel : ViewModel()
