package com.galterel.shufa.ui.lanrotia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Drawn over a single's item while it is VIP-only for this user: a "VIP" tag in the top end corner. */
@Composable
fun SingleItemOverlay() {
    Box(Modifier.fillMaxSize().padding(4.dp), contentAlignment = Alignment.TopEnd) {
        Text(
            "VIP",
            Modifier.background(Color(0xCCB8860B), RoundedCornerShape(4.dp)).padding(horizontal = 4.dp),
            color = Color.White,
            fontSize = 10.sp
        )
    }
}
