package cn.gardario.ime.listener;

/**
 * Told by the CompositionBuffer when the composition becomes empty (toggleCandidates) or
 * non-empty (stopCandidates).
 */
public interface CandidateListener {

	public void toggleCandidates();

	public void stopCandidates();
}
