package audio.stretch

/** Stretches the audio of a [audio.buffer.StretchChannel]; the channel only holds it. */
interface AudioStretcher
