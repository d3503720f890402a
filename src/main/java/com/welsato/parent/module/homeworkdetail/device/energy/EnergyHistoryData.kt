/*
 * Plain holder for energy and homework counts, both starting at zero.
 */
package com.welsato.parent.module.homeworkdetail.device.energy

data class EnergyHistoryData(
    var energyCount: Int = 0,
    var homeworkCount: Int = 0
)
