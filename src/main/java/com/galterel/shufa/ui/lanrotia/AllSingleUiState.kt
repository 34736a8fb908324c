package com.galterel.shufa.ui.lanrotia

/** Load state of the all-singles screen: Success once the work's singles are grouped. */
enum class AllSingleUiState { Idle, Success }
