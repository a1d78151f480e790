/*
 * Turns a millisecond count into a clock-style string for display.
 */
package videoplayer.maxvideoplayer.whatscan;

public class TimeFormatter {

    public String UtilmilliSecondsToTimer(long milliseconds) {
        String finalTimerString;
        String hourTimerString = "";
        String secondsTimerString;
        String minuteTimerString;
        // Hours are whole hours, and minutes and seconds come from the remainder: 3,725,000 ms
        // gives 1 h, 2 min and 5 s.
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        if (hours > 0) {
            hourTimerString = hours + ":";
        }
        if (seconds < 10) {
            secondsTimerString = "0" + seconds;
        } else {
            secondsTimerString = "" + seconds;
        }
        minuteTimerString = minutes + "";
        // Minutes get a leading zero only when an hour part is shown, so 3,725,000 ms gives
        // "1:02:05" but 65,000 ms gives "1:05".
        if (hourTimerString.length() > 0 && minutes < 10) {
            minuteTimerString = "0" + minutes;
        }
        finalTimerString = hourTimerString + minuteTimerString + ":" + secondsTimerString;
        return finalTimerString;
    }

}
