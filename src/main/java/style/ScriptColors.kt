package style

import androidx.compose.ui.graphics.Color
import app.calligraphy.CalligraphyScript
import com.galterel.shufa.data.LanrotiaWork

/** The script (楷/行/草/隶/篆…) a work is written in. */
fun scriptTypeOf(work: LanrotiaWork): CalligraphyScript? = work.font

/** The label colour of a script; scripts without their own colour get [default]. */
fun scriptColor(type: CalligraphyScript, default: Color): Color? = when (type) {
    CalligraphyScript.Kai, CalligraphyScript.XingKai -> Color(0xFF2E7D32)
    CalligraphyScript.Xing, CalligraphyScript.XingCao -> Color(0xFF1565C0)
    CalligraphyScript.Cao -> Color(0xFF6A1B9A)
    CalligraphyScript.Li -> Color(0xFFAD1457)
    CalligraphyScript.Zhuan -> Color(0xFFEF6C00)
    CalligraphyScript.Others -> default
}
