/*
 * A read-only holder: data and its two amounts have only getters, and the field names match the
 * answer's keys cash_reward and cash_balance. Both classes are Serializable, so the whole answer
 * can be written as one object.
 */
package com.dalnora.pack.entity;

import java.io.Serializable;

/**
 * Answer of game/chapter_submit: the reward for the chapter just read. Its chapter_task_info goes
 * to ConfigStore as JSON and is not held here.
 */
public class ChapterRewardEntry implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        private double cash_reward;
        private double cash_balance;

        public double getCash_balance() {
            return cash_balance;
        }

        public double getCash_reward() {
            return cash_reward;
        }
    }
}
