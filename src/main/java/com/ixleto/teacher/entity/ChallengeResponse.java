/*
 * Challenge-question response: the ChallengingQuestion list sits under attributes, reached through
 * getAttributes().getChallengingQuestions().
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

public class ChallengeResponse extends BaseResult {
	
    private Inner attributes;
    public class Inner{
        private List<ChallengingQuestion> questions;

        /**
         * Accessor names differ from the field; both read and write questions.
         */
        public List<ChallengingQuestion> getChallengingQuestions() {
			return questions;
		}

		public void setChallengingQuestions(
				List<ChallengingQuestion> questions) {
			this.questions = questions;
		}

		
    }

    public Inner getAttributes() {
        return attributes;
    }

    public void setAttributes(Inner attributes) {
        this.attributes = attributes;
    }
    
    

}
