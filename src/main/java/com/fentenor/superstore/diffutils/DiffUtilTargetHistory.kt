package com.fentenor.superstore.diffutils

import com.fentenor.businesspack_db.model.target_achievement.TargetAchivement

/** TargetAchivement rows are the same item when their achievement_id is equal. */
class DiffUtilTargetHistory(oldItems: List<TargetAchivement>, newItems: List<TargetAchivement>) :
    KeyedDiffCallback<TargetAchivement>(oldItems, newItems, { it.achievement_id })
