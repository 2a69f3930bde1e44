/*
 * Nested holders mirroring the JSON path to a chapter task: DataDTO and ChapterTaskInfoDTO only
 * give names to the levels, and InfoDTO carries the values. With getters only, the values are
 * filled by parsing and stay 0 when absent.
 */
package com.dalnora.pack.fragment.money.entry;

/**
 * Holds the chapter reading task that chapter_task_info lists in the chapter submit answer.
 */
public class MoneyEntry {

    public static class DataDTO {

        public static class ChapterTaskInfoDTO {

            /**
             * All three values default to 0 when missing, which reads as still reading with a red
             * packet reward.
             */
            public static class InfoDTO {

                /** 0 still reading, 1 ready to claim, 2 claimed. */
                private int status;
                /** 0 red packet, 1 slot machine. */
                private int chapter_task_reward_type;
                /** Chapters to read for this task. */
                private int chapter_task_minute;

                public int getChapter_task_minute() {
                    return chapter_task_minute;
                }

                public int getChapter_task_reward_type() {
                    return chapter_task_reward_type;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
