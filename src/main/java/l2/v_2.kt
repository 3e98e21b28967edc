// R8 short name of androidx.constraintlayout.compose.Measurer (internal there), used as the DesignInfoProvider it is
package l2

typealias v_2 = androidx.constraintlayout.compose.DesignInfoProvider
