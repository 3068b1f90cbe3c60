/*
 * Counts down from diff milliseconds in one-second ticks, writing the remaining hh:mm:ss into
 * txtTimer and calling goHomeOnTimeOver on SingleBet at zero.
 */
package mh.matka.screen

import android.os.CountDownTimer
import android.widget.TextView

class SingleBetReverseTimer(
    diff: Long,
    private val txtTimer: TextView,
    private val bet: SingleBet
) : CountDownTimer(diff, 1000) {
    override fun onTick(diff: Long) {
        // Hours are not capped: 360,000,000 ms left gives hr 100, shown as 100:00:00.
        val hr: Int = (diff / (1000 * 60 * 60)).toInt()
        val min: Int = ((diff / (1000 * 60)) % 60).toInt()
        val sec: Int = (diff / 1000 % 60).toInt()

        // format the remaining time as hh:mm:ss
        val timeLeft = String.format("%02d:%02d:%02d", hr, min, sec)

        txtTimer.text = "Last Time: $timeLeft"
    }

    override fun onFinish() {
        txtTimer.text = "Time Over"
        bet.runOnUiThread { bet.goHomeOnTimeOver() }
    }
}
