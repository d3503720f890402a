/*
 * Holds a homework's energy-point counts and maps whether any points are contained to a send
 * status.
 */
package com.welsato.parent.module.homeworkdetail.device.energy

data class EnergyData(var energyPointsCanSend: Int,//当前可赠送能量
                      var energyPointsContain: Int//当前结构包含能量
) {
    /**
     * 是否包含能量豆
     */
    fun hasEnergyPoints(): Boolean {
        return energyPointsContain != 0
    }

    fun getSendStatus(): Int {
        // Any nonzero contained count, even a negative one, gives 0; only zero gives 1.
        return if (hasEnergyPoints()) {
            0
        } else {
            1
        }
    }
}
