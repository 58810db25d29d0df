package com.valberen.megafarmer;

/**
 * Stand-in for Monkey's native gxtkSample: a loaded sound. Nothing sounds, so it holds no data;
 * gxtkAudio gives one only for a file that exists.
 */
class gxtkSample{
}
