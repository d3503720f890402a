/*
 * Answers whether a route path belongs to one of two fixed route groups by exact membership tests.
 * The groups partly overlap, so a path can be in both. Duplicate entries inside one group
 * collapse, because setOf keeps each value once.
 */
package com.welsato.parent.module.basebiz

object RouteWhitelist {
    // 家长
    private val parentRoutes = setOf(
            "/history_report",// 预习复习报告
            "/report_detail",// 复习报告详情
            "/add_schedule",// 添加用户日程
            "/update_schedule",// 更新日程
            "/add_urgent_call",// 添加紧急联系人
            "/select_relation_name",// 选择关系
            "/send_encouragement",
            "/share_encouragement",
            "/invite_other_parent",// 邀请共享本宝贝
            "/invite_other_parent_list",// 邀请共享本宝贝
            "/following_parent_list",// 关注的家长
            "/add_schedule",
            "/update_schedule",
            "/task_home",// 个性化任务看板
            "/arrange_task",// 个性化任务编辑页面
            "/lamp_tab",
            "/baby_schedule",
            "/kids_crossing"
    )

    // 第二组路由，与 parentRoutes 部分重叠
    private val secondaryRoutes = setOf(
            "/add_urgent_call",// 添加紧急联系人
            "/select_relation_name",// 选择关系
            "/send_encouragement",
            "/share_encouragement",
            "/invite_other_parent_list",// 邀请共享本宝贝
            "/following_parent_list",// 关注的家长
            "/manage_parent",// 管理共享本宝贝
            "/history_report",// 预习复习报告
            "/report_detail",// 复习报告详情
            "/wrong_book",// 错题本
            "/wrong_book_weekly_report",// 错题本 weekly report
            "/wrong_detail",// 错题本 详情页
            "/task_home",// 个性化任务看板
            "/arrange_task"// 个性化任务编辑页面
    )

    /**
     * The match is exact and case-sensitive, with no trimming of query strings or trailing
     * slashes: "/task_home" returns true, but "/task_home?x=1" and "/task_home/" return false.
     */
    fun isParentRoute(route: String): Boolean {
        return parentRoutes.contains(route)
    }

    /**
     * Works like isParentRoute, only on the second group; "/wrong_book" is true here but false for
     * isParentRoute.
     */
    fun isSecondaryRoute(route: String): Boolean {
        return secondaryRoutes.contains(route)
    }
}
