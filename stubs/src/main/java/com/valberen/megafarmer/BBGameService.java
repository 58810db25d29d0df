package com.valberen.megafarmer;

/**
 * Stand-in for the native Google Play Games service, which can't be had here. There is no
 * network and no sign-in: a sign-in request ends as declined (request state 3), the player is
 * never logged in, so achievements and highscores are never reported.
 * Request states: -1 idle, 0 pending, 1 ended without result, 2 signed in, 3 declined.
 */
class BBGameService{
	int _requestState=-1;

	boolean IsNetworkAvailable(){
		return false;
	}
	boolean IsLoggedIn(){
		return false;
	}
	void BeginUserSignIn(){
		_requestState=3;
	}
	void SignOut(){
	}
	int GetRequestState(){
		return _requestState;
	}
	void ResetRequestState(){
		_requestState=-1;
	}
	void UnlockAchievement(String id){
	}
	void SubmitHighscore(String id,int score){
	}
	void ShowAchievements(){
	}
	void ShowAllLeaderBoards(){
	}
}
